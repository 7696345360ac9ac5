/*
 * Declares the app's C2D_MESSAGE permission name as a string constant.
 */
package ir.cyrenex.mahdiyar2;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "example.studio.game2.permission.C2D_MESSAGE";
  }
}

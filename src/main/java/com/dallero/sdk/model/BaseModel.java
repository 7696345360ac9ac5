package com.dallero.sdk.model;

/**
 * The parent of the SDK's data records.
 */
public class BaseModel {
}

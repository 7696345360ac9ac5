/*
 * Holds one ad statistics record as plain mutable fields on top of BaseModel, with a getter and
 * setter for each field. No method validates, converts or derives anything, so a getter returns
 * exactly what the matching setter stored, and toString prints every field. Values named like
 * switches, such as isTestMode, adClosed and adMuted, are stored as ints, so which numbers mean on
 * or off is left to the code that sets them.
 */
package com.dallero.sdk.stats;

import com.dallero.sdk.model.BaseModel;

/**
 * Unset fields keep Java defaults, 0 for the numbers and null for the Strings, so a freshly built
 * record reads as all zero with null text.
 */
public class StatItems extends BaseModel {
    private long id;
    private String unitCode;
    private int advId;
    private String adToken;
    private int multimediaId;
    private int bid;
    private int isTestMode;
    private int positionViewed;
    private int viewPercent;
    private int actionCode;
    private int adClosed;
    private int adMuted;
    /**
     * The explicit 0 matches the default an int field gets anyway.
     */
    private int stopCount = 0;

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    /**
     * Declared after its accessors; field order in the class does not affect the getter and setter
     * above.
     */
    private int quality;

    public int getStopCount() {
        return stopCount;
    }

    public void setStopCount(int stopCount) {
        this.stopCount = stopCount;
    }

    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String date;

    public void setId(long id) {
        this.id = id;
    }

    public void setUnitCode(String unitCode) {
        this.unitCode = unitCode;
    }

    public long getId() {
        return id;
    }

    public void setAdvId(int advId) {
        this.advId = advId;
    }

    public void setAdToken(String adToken) {
        this.adToken = adToken;
    }

    public String getUnitCode() {
        return unitCode;
    }

    public void setMultimediaId(int multimediaId) {
        this.multimediaId = multimediaId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getAdvId() {
        return advId;
    }

    public void setViewPercent(int viewPercent) {
        this.viewPercent = viewPercent;
    }

    public int getMultimediaId() {
        return multimediaId;
    }

    public void setPositionViewed(int positionViewed) {
        this.positionViewed = positionViewed;
    }

    public int getViewPercent() {
        return viewPercent;
    }

    public void setActionCode(int actionCode) {
        this.actionCode = actionCode;
    }

    public int getPositionViewed() {
        return positionViewed;
    }

    public void setAdMuted(int adMuted) {
        this.adMuted = adMuted;
    }

    public int getActionCode() {
        return actionCode;
    }

    public void setAdClosed(int adClosed) {
        this.adClosed = adClosed;
    }

    public int getAdMuted() {
        return adMuted;
    }

    public void setIsTestMode(int isTestMode) {
        this.isTestMode = isTestMode;
    }

    public int getAdClosed() {
        return adClosed;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getIsTestMode() {
        return isTestMode;
    }

    public int getBid() {
        return bid;
    }

    public String getAdToken() {
        return adToken;
    }

    public String getDate() {
        return date;
    }

    @Override
    public String toString() {
        // Prints all fifteen fields, but not in declaration order: adToken is moved near the end,
        // after quality. String fields are wrapped in single quotes, so an unset unitCode prints
        // as unitCode='null' rather than being left out.
        return "StatItems{" +
                "id=" + id +
                ", unitCode='" + unitCode + '\'' +
                ", advId=" + advId +
                ", multimediaId=" + multimediaId +
                ", bid=" + bid +
                ", isTestMode=" + isTestMode +
                ", positionViewed=" + positionViewed +
                ", viewPercent=" + viewPercent +
                ", actionCode=" + actionCode +
                ", adClosed=" + adClosed +
                ", adMuted=" + adMuted +
                ", stopCount=" + stopCount +
                ", quality=" + quality +
                ", adToken='" + adToken + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}

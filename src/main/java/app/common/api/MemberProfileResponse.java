/*
 * Holds the profile reply, which Gson fills by the server's field names. Every field has a boxed
 * type, so a key missing from the reply reads back as null rather than 0 or false.
 */
package app.common.api;

import com.google.gson.annotations.SerializedName;

/**
 * The member-profile service's answer (fields may be absent).
 */
public final class MemberProfileResponse {
    @SerializedName("ResponseCode")
    private Integer responseCode;
    @SerializedName("ChannelId")
    private Long channelId;
    @SerializedName("NickName")
    private String nickName;
    @SerializedName("Email")
    private String email;
    @SerializedName("ImagePath")
    private String imagePath;
    /**
     * Holds the HasBindedFb flag as sent. A null here means the key was absent, which callers have
     * to tell apart from false.
     */
    @SerializedName("HasBindedFb")
    private Boolean hasBindedFb;
    @SerializedName("IsUseFbImage")
    private Boolean useFbImage;
    @SerializedName("FBImage")
    private String fbImage;
    @SerializedName("ChannelImage")
    private String channelImage;

    public Integer getResponseCode() {
        return responseCode;
    }

    public Long getChannelId() {
        return channelId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getEmail() {
        return email;
    }

    public String getImagePath() {
        return imagePath;
    }

    public Boolean getHasBindedFb() {
        return hasBindedFb;
    }

    /**
     * Returns the IsUseFbImage flag, or null when that key was absent.
     */
    public Boolean isUseFbImage() {
        return useFbImage;
    }

    public String getFBImage() {
        return fbImage;
    }

    public String getChannelImage() {
        return channelImage;
    }
}

// Stand-in for expo-image-picker's ImagePickerAsset record: a picked image or video.
package expo.modules.imagepicker;

import android.os.Bundle;

public class ImagePickerAsset {
    private String assetId;
    private MediaType type = MediaType.IMAGE;
    private String uri = "";
    private int width;
    private int height;
    private String fileName;
    private Long fileSize;
    private String mimeType;
    private String base64;
    private Bundle exif;
    private Integer duration;
    private Integer rotation;

    public String getAssetId() { return assetId; }
    public void setAssetId(String v) { assetId = v; }
    public MediaType getType() { return type; }
    public void setType(MediaType v) { type = v; }
    public String getUri() { return uri; }
    public void setUri(String v) { uri = v; }
    public int getWidth() { return width; }
    public void setWidth(int v) { width = v; }
    public int getHeight() { return height; }
    public void setHeight(int v) { height = v; }
    public String getFileName() { return fileName; }
    public void setFileName(String v) { fileName = v; }
    public Long getFileSize() { return fileSize; }
    public void setFileSize(Long v) { fileSize = v; }
    public String getMimeType() { return mimeType; }
    public void setMimeType(String v) { mimeType = v; }
    public String getBase64() { return base64; }
    public void setBase64(String v) { base64 = v; }
    public Bundle getExif() { return exif; }
    public void setExif(Bundle v) { exif = v; }
    public Integer getDuration() { return duration; }
    public void setDuration(Integer v) { duration = v; }
    public Integer getRotation() { return rotation; }
    public void setRotation(Integer v) { rotation = v; }
}

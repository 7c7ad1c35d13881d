// Stand-in for expo-image-picker's MediaType.
package expo.modules.imagepicker;

public enum MediaType {
    IMAGE,
    VIDEO
}

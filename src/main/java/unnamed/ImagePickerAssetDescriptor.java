/*
 * Describes the image picker asset as a record with twelve properties. A static table gives each
 * property a name, a Field annotation, a converter and an index, and one shared instance of this
 * class acts as the accessor for all of them. The record layer reads or writes a property by
 * passing its index to get or set, which switch over the same 0 to 11 numbering. The index in each
 * RecordProperty must therefore match the case that touches that field, or values land in the
 * wrong property.
 */
package unnamed;

import android.os.Bundle;

import expo.modules.imagepicker.ImagePickerAsset;
import expo.modules.imagepicker.MediaType;
import expo.modules.kotlin.records.Field;

public final class ImagePickerAssetDescriptor implements PropertyAccessor {
    public static final RecordDescriptor DESCRIPTOR;

    @Override
    public final Object get(int index, Object obj) {
        // Each index from 0 to 11 maps to one getter. The object must be an ImagePickerAsset, or
        // the cast throws ClassCastException.
        switch (index) {
            case 0:
                return ((ImagePickerAsset) obj).getAssetId();
            case 1:
                return ((ImagePickerAsset) obj).getType();
            case 2:
                return ((ImagePickerAsset) obj).getUri();
            case 3:
                return ((ImagePickerAsset) obj).getWidth();
            case 4:
                return ((ImagePickerAsset) obj).getHeight();
            case 5:
                return ((ImagePickerAsset) obj).getFileName();
            case 6:
                return ((ImagePickerAsset) obj).getFileSize();
            case 7:
                return ((ImagePickerAsset) obj).getMimeType();
            case 8:
                return ((ImagePickerAsset) obj).getBase64();
            case 9:
                return ((ImagePickerAsset) obj).getExif();
            case 10:
                return ((ImagePickerAsset) obj).getDuration();
            case 11:
                return ((ImagePickerAsset) obj).getRotation();
            default:
                // Any other index is reported through Errors.fail with the index as text; the null
                // return is reached only if that call returns normally.
                Errors.fail(String.valueOf(index));
                return null;
        }
    }

    @Override
    public final void set(int index, Object obj, Object value) {
        // Each cast must match the setter's type: index 6 needs a Long, indices 3, 4, 10 and 11 an
        // Integer, 1 a MediaType and 9 a Bundle. A mismatch throws ClassCastException.
        switch (index) {
            case 0:
                ((ImagePickerAsset) obj).setAssetId((String) value);
                break;
            case 1:
                ((ImagePickerAsset) obj).setType((MediaType) value);
                break;
            case 2:
                ((ImagePickerAsset) obj).setUri((String) value);
                break;
            case 3:
                ((ImagePickerAsset) obj).setWidth((Integer) value);
                break;
            case 4:
                ((ImagePickerAsset) obj).setHeight((Integer) value);
                break;
            case 5:
                ((ImagePickerAsset) obj).setFileName((String) value);
                break;
            case 6:
                ((ImagePickerAsset) obj).setFileSize((Long) value);
                break;
            case 7:
                ((ImagePickerAsset) obj).setMimeType((String) value);
                break;
            case 8:
                ((ImagePickerAsset) obj).setBase64((String) value);
                break;
            case 9:
                ((ImagePickerAsset) obj).setExif((Bundle) value);
                break;
            case 10:
                ((ImagePickerAsset) obj).setDuration((Integer) value);
                break;
            case 11:
                ((ImagePickerAsset) obj).setRotation((Integer) value);
                break;
            default:
                Errors.fail(String.valueOf(index));
                break;
        }
    }

    static {
        // This single instance is passed as the accessor to all twelve properties below.
        final ImagePickerAssetDescriptor imagePickerAssetDescriptor = new ImagePickerAssetDescriptor();
        RecordProperty[] properties = new RecordProperty[12];
        // The record type carries one class-level annotation, RecordType, with no arguments.
        ClassAnnotation[] classAnnotations = new ClassAnnotation[1];
        EmptyArguments noArguments = EmptyArguments.INSTANCE;
        classAnnotations[0] = new ClassAnnotation(RecordType.class, noArguments);
        properties[0] = new RecordProperty("assetId", new ClassAnnotation[]{new ClassAnnotation(Field.class, noArguments)}, Converters.STRING, 0, imagePickerAssetDescriptor);
        // The type property, like exif at index 9, gets a converter built from its class instead
        // of one of the shared Converters constants.
        properties[1] = new RecordProperty("type", new ClassAnnotation[]{new ClassAnnotation(Field.class, noArguments)}, Converters.forClass(MediaType.class, true, null), 1, imagePickerAssetDescriptor);
        // get and set treat uri as a String, while the property is declared with the URI
        // converter.
        properties[2] = new RecordProperty("uri", new ClassAnnotation[]{new ClassAnnotation(Field.class, noArguments)}, Converters.URI, 2, imagePickerAssetDescriptor);
        // width and height use INT, while duration and rotation at 10 and 11 use NULLABLE_INT,
        // though the setters for all four receive Integer.
        properties[3] = new RecordProperty("width", new ClassAnnotation[]{new ClassAnnotation(Field.class, noArguments)}, Converters.INT, 3, imagePickerAssetDescriptor);
        properties[4] = new RecordProperty("height", new ClassAnnotation[]{new ClassAnnotation(Field.class, noArguments)}, Converters.INT, 4, imagePickerAssetDescriptor);
        properties[5] = new RecordProperty("fileName", new ClassAnnotation[]{new ClassAnnotation(Field.class, noArguments)}, Converters.STRING, 5, imagePickerAssetDescriptor);
        properties[6] = new RecordProperty("fileSize", new ClassAnnotation[]{new ClassAnnotation(Field.class, noArguments)}, Converters.LONG, 6, imagePickerAssetDescriptor);
        properties[7] = new RecordProperty("mimeType", new ClassAnnotation[]{new ClassAnnotation(Field.class, noArguments)}, Converters.STRING, 7, imagePickerAssetDescriptor);
        properties[8] = new RecordProperty("base64", new ClassAnnotation[]{new ClassAnnotation(Field.class, noArguments)}, Converters.STRING, 8, imagePickerAssetDescriptor);
        properties[9] = new RecordProperty("exif", new ClassAnnotation[]{new ClassAnnotation(Field.class, noArguments)}, Converters.forClass(Bundle.class, true, null), 9, imagePickerAssetDescriptor);
        properties[10] = new RecordProperty("duration", new ClassAnnotation[]{new ClassAnnotation(Field.class, noArguments)}, Converters.NULLABLE_INT, 10, imagePickerAssetDescriptor);
        properties[11] = new RecordProperty("rotation", new ClassAnnotation[]{new ClassAnnotation(Field.class, noArguments)}, Converters.NULLABLE_INT, 11, imagePickerAssetDescriptor);
        // The class annotations, the property table and the default annotations are bundled into
        // one descriptor for ImagePickerAsset.
        DESCRIPTOR = new RecordDescriptor(ImagePickerAsset.class, classAnnotations, properties, Defaults.ANNOTATIONS);
    }
}

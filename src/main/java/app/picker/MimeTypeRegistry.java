package app.picker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * 媒体格式密封类
 * 
 * 定义支持的图片、音频和视频格式及其 MIME 类型。
 */
public abstract class MimeTypeRegistry {
    
    /** MIME 类型字符串 */
    public final String mimeType;
    
    /**
     * The MIME string is the only state a format carries, and it becomes the format's key in
     * byMimeType.
     */
    public MimeTypeRegistry(String mimeType) {
        this.mimeType = mimeType;
    }
    
    /** 
     * 所有支持的格式。Built on first use, so a format's INSTANCE read before this class is set up
     * is in the list too.
     */
    public static final Lazy<List<MimeTypeRegistry>> allTypes = LazyKt.lazy(() -> CollectionsKt.listOf(new MimeTypeRegistry[]{
        ImageType.JpegImageType.INSTANCE,
        ImageType.PngImageType.INSTANCE,
        
        AudioType.AacAudioType.INSTANCE,
        AudioType.Mp3AudioType.INSTANCE,
        AudioType.M4aAudioType.INSTANCE,
        AudioType.OggAudioType.INSTANCE,
        AudioType.WavAudioType.INSTANCE,
        AudioType.OpusAudioType.INSTANCE,
        VideoType.Mp4VideoType.INSTANCE,
        VideoType.ThreeGpVideoType.INSTANCE,
        VideoType.MkvVideoType.INSTANCE,
        VideoType.WebmVideoType.INSTANCE
    }));
    
    /**
     * 使用 Lazy 延迟初始化，第一次访问时才创建 Map
     */
    public static final Lazy<Map<String, MimeTypeRegistry>> byMimeType = LazyKt.lazy(() -> {
        // Reading allTypes here means the first byMimeType access also builds the list and loads
        // all twelve format classes.
        Map<String, MimeTypeRegistry> map = new HashMap<>();
        for (MimeTypeRegistry type : MimeTypeRegistry.allTypes.getValue()) {
            // A repeated MIME string would overwrite the earlier entry; the twelve listed strings
            // are all distinct, so each format keeps its own key.
            map.put(type.mimeType, type);
        }
        // For example, get("audio/mpeg") on this map returns Mp3AudioType.INSTANCE, while
        // get("image/gif") returns null because no format registers that string.
        return map;
    });

    /** The entry of a MIME type that no format above registers. */
    public static final class Defaults {
        /**
         * One shared holder, so the fallback is reached as Defaults.instance.unknown.
         */
        public static final Defaults instance = new Defaults();
        /**
         * An anonymous subclass kept out of allTypes and byMimeType; it inherits Object's identity
         * equals and hashCode, unlike the named formats.
         */
        public final MimeTypeRegistry unknown = new MimeTypeRegistry("*/*") {
        };
    }

    /** 图片格式 */
    public static abstract class ImageType extends MimeTypeRegistry {
        /**
         * Adds no state or behaviour to the base; it only groups JPEG and PNG under one type.
         */
        public ImageType(String mimeType) {
            super(mimeType);
        }

        public static final class JpegImageType extends ImageType {
            /**
             * Created eagerly when the class initialises; allTypes refers to this field rather
             * than building its own instance.
             */
            public static final JpegImageType INSTANCE = new JpegImageType("image/jpeg");

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // Only the class is checked, so any JpegImageType equals INSTANCE whatever
                // mimeType it was built with; null fails instanceof and gives false.
                if (!(o instanceof JpegImageType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // A constant keeps equal objects on equal hashes, as the class-only equals
                // requires; each format returns a different constant.
                return 471320623;
            }

            @Override
            public final String toString() {
                // A short label, not the MIME string; byMimeType keys on mimeType, never on this.
                return "Jpeg";
            }

            /**
             * Public, so further instances can be made; they still compare equal to INSTANCE.
             */
            public JpegImageType(String mimeType) { super(mimeType); }
        }

        public static final class PngImageType extends ImageType {
            public static final PngImageType INSTANCE = new PngImageType("image/png");

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                // A PngImageType never equals a JpegImageType, even though both are ImageType,
                // because instanceof is tested against this exact final class.
                if (!(o instanceof PngImageType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 292304258;
            }

            @Override
            public final String toString() {
                return "Png";
            }

            public PngImageType(String mimeType) { super(mimeType); }
        }
    }

    /**
     * Groups the six audio formats; like ImageType it adds nothing beyond the MIME string.
     */
    public static abstract class AudioType extends MimeTypeRegistry {
        public AudioType(String mimeType) {
            super(mimeType);
        }

        public static final class Mp3AudioType extends AudioType {
            /**
             * Registered under "audio/mpeg", so a lookup with "audio/mp3" finds nothing.
             */
            public static final Mp3AudioType INSTANCE = new Mp3AudioType("audio/mpeg");

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Mp3AudioType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 1358653252;
            }

            @Override
            public final String toString() {
                return "Mp3";
            }

            public Mp3AudioType(String mimeType) { super(mimeType); }
        }

        public static final class AacAudioType extends AudioType {
            /**
             * Declared after Mp3 but listed before it in allTypes, so list order follows that
             * initializer, not source order.
             */
            public static final AacAudioType INSTANCE = new AacAudioType("audio/aac");

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof AacAudioType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 1358641303;
            }

            @Override
            public final String toString() {
                return "Aac";
            }

            public AacAudioType(String mimeType) { super(mimeType); }
        }

        public static final class M4aAudioType extends AudioType {
            /**
             * Uses "audio/mp4", which differs from Mp4VideoType's "video/mp4" only in the
             * top-level type, so the two stay separate keys.
             */
            public static final M4aAudioType INSTANCE = new M4aAudioType("audio/mp4");

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof M4aAudioType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 1358651438;
            }

            @Override
            public final String toString() {
                return "M4a";
            }

            public M4aAudioType(String mimeType) { super(mimeType); }
        }

        public static final class OggAudioType extends AudioType {
            public static final OggAudioType INSTANCE = new OggAudioType("audio/ogg");

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof OggAudioType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 1358654947;
            }

            @Override
            public final String toString() {
                return "Ogg";
            }

            public OggAudioType(String mimeType) { super(mimeType); }
        }

        public static final class WavAudioType extends AudioType {
            /**
             * Keyed by the exact string "audio/wav"; the map does no case folding or alias
             * matching, so other spellings miss.
             */
            public static final WavAudioType INSTANCE = new WavAudioType("audio/wav");

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof WavAudioType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 1358662464;
            }

            @Override
            public final String toString() {
                return "Wav";
            }

            public WavAudioType(String mimeType) { super(mimeType); }
        }

        public static final class OpusAudioType extends AudioType {
            /**
             * The last audio entry in allTypes, placed just before the video formats.
             */
            public static final OpusAudioType INSTANCE = new OpusAudioType("audio/opus");

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof OpusAudioType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // Negative constants are valid hashes; only consistency with the class-only equals
                // matters.
                return -831360405;
            }

            @Override
            public final String toString() {
                return "Opus";
            }

            public OpusAudioType(String mimeType) { super(mimeType); }
        }
    }

    /**
     * Groups the four video formats under one base.
     */
    public static abstract class VideoType extends MimeTypeRegistry {
        public VideoType(String mimeType) {
            super(mimeType);
        }

        public static final class Mp4VideoType extends VideoType {
            public static final Mp4VideoType INSTANCE = new Mp4VideoType("video/mp4");

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Mp4VideoType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return -1791556246;
            }

            @Override
            public final String toString() {
                return "Mp4";
            }

            public Mp4VideoType(String mimeType) { super(mimeType); }
        }

        public static final class ThreeGpVideoType extends VideoType {
            /**
             * toString gives "ThreeGp", while the registered string is "video/3gpp".
             */
            public static final ThreeGpVideoType INSTANCE = new ThreeGpVideoType("video/3gpp");

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof ThreeGpVideoType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return -700434144;
            }

            @Override
            public final String toString() {
                return "ThreeGp";
            }

            public ThreeGpVideoType(String mimeType) { super(mimeType); }
        }

        public static final class MkvVideoType extends VideoType {
            /**
             * Registered under "video/x-matroska", the only MIME string here with an "x-" subtype.
             */
            public static final MkvVideoType INSTANCE = new MkvVideoType("video/x-matroska");

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof MkvVideoType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return -1791556335;
            }

            @Override
            public final String toString() {
                return "Mkv";
            }

            public MkvVideoType(String mimeType) { super(mimeType); }
        }

        public static final class WebmVideoType extends VideoType {
            /**
             * The last of the twelve entries in allTypes, so it is the final key byMimeType puts
             * in.
             */
            public static final WebmVideoType INSTANCE = new WebmVideoType("video/webm");

            @Override
            public final boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof WebmVideoType)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return 296620096;
            }

            @Override
            public final String toString() {
                return "Webm";
            }

            public WebmVideoType(String mimeType) { super(mimeType); }
        }
    }
}

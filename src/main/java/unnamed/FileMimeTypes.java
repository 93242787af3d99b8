/*
 * Maps a file path to a MimeType string by its ending alone. Image, video, audio and a few
 * document suffixes are tried in order, and anything else becomes the octet-stream type.
 */
package unnamed;

import com.quarovex.freeppsdk.MimeType;

public final class FileMimeTypes {
    /**
     * Only all-lowercase or all-uppercase endings match, so "a.Png" falls through to octet-stream.
     * The test is a plain suffix check with no dot required, so any path ending in "mp4" gets the
     * MP4 type. A null path throws NullPointerException from endsWith.
     */
    public static String getMimeType(String localPath) {
        
        MimeType.IMAGE_JPEG.toString();
        
        
        if(localPath.endsWith("png") || localPath.endsWith("PNG")){
            return MimeType.IMAGE_PNG.toString();
        }else if (localPath.endsWith("jpg") || localPath.endsWith("JPG")) {
            return MimeType.IMAGE_JPG.toString();
        } else if (localPath.endsWith("jpeg") || localPath.endsWith("JPEG")) {
            return MimeType.IMAGE_JPEG.toString();
        } 
        /**
         * 视频
         */
        else if (localPath.endsWith("avi") || localPath.endsWith("AVI")) {
            return MimeType.VIDEO_AVI.toString();
        } else if (localPath.endsWith("asf") || localPath.endsWith("ASF")) {
            return MimeType.VIDEO_ASF.toString();
        } else if (localPath.endsWith("mov") || localPath.endsWith("MOV")) {
            return MimeType.VIDEO_MOV.toString();
        } else if (localPath.endsWith("mp4") || localPath.endsWith("MP4")) {
            return MimeType.VIDEO_MP4.toString();
        } else if (localPath.endsWith("mpeg") || localPath.endsWith("MPEG")) {
            return MimeType.VIDEO_MPEG.toString();
        } 
        /**
         * 音频
         */
        else if (localPath.endsWith("3gp") || localPath.endsWith("3GP")) {
            return MimeType.AUDIO_3GP.toString();
        } else if (localPath.endsWith("aac") || localPath.endsWith("AAC")) {
            return MimeType.AUDIO_AAC.toString();
        } else if (localPath.endsWith("amr") || localPath.endsWith("AMR")) {
            return MimeType.AUDIO_AMR.toString();
        } else if (localPath.endsWith("mp3") || localPath.endsWith("MP3")) {
            return MimeType.AUDIO_mp3.toString();
        }
        /**
         * 其他
         */
        else if (localPath.endsWith("json") || localPath.endsWith("JSON")) {
            return MimeType.APPLICATION_JSON.toString();
        } else if (localPath.endsWith("doc") || localPath.endsWith("DOC")) {
            return MimeType.APPLICATION_MSWORD.toString();
        } else if (localPath.endsWith("pdf") || localPath.endsWith("PDF")) {
            return MimeType.APPLICATION_PDF.toString();
        } else {
            return MimeType.APPLICATION_OCTET_STREAM.toString();
        }
    }
}

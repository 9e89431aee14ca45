/*
 * Maps a MIME type string to one of the R.Round.file* ids. The static initializer builds a table
 * of exact type strings once. attachmentTypeFor checks that table first, then falls back to audio
 * and video prefixes, and otherwise returns the generic id. The table is static and no code here
 * writes to it after class initialization, so the shared instance and any other instance give the
 * same answers.
 */
package app.chat.ui5;

import collections.Maps;

import contracts.Nullable;

import java.util.Map;

import resources.R;

import strings.StringTextKt;

import stability.StabilityInferred;

import contracts.NonNull;

import tuples.ValuePair;

@StabilityInferred(parameters = 1)
public final class AttachmentTypeMapper {
    public static final int $stable = 0;

    /**
     * The shared instance is created before the static block fills the table. Its constructor
     * reads nothing, so no lookup can reach the table before it is set.
     */
    @NonNull
    public static final AttachmentTypeMapper instance = new AttachmentTypeMapper(0);

    @NonNull
    public static final Map<String, Integer> mimeTypeToAttachmentType;

    public AttachmentTypeMapper() {
    }

    public AttachmentTypeMapper(int i) {
    }

    /**
     * The order of checks decides the result: null gives fileGeneric, then the exact table is
     * tried, and only on a miss are the prefixes tested. For example, video/mp4 is in the table
     * and returns fileMov without reaching the video check, while video/webm misses the table and
     * returns fileVideo.
     */
    public final int attachmentTypeFor(@Nullable String str) {
        if (str == null) {
            return R.Round.fileGeneric;
        }
        Integer num = mimeTypeToAttachmentType.get(str);
        if (num != null) {
            return num.intValue();
        }
        // Only types that miss the table reach this check; audio/ogg returns fileAudio here, while
        // audio/mp3 was already answered by the table with fileMp3.
        if (StringTextKt.startsWith(str, "audio", false, 2, null)) {
            return R.Round.fileAudio;
        }
        // Anything left that does not begin with video, such as image/png, ends at fileGeneric.
        return StringTextKt.startsWith(str, "video", false, 2, null) ? R.Round.fileVideo : R.Round.fileGeneric;
    }

    static {
        // Integer.valueOf boxes each id for the map's Integer values. The first seven are kept in
        // locals and the rest are boxed inline, which gives the same result.
        Integer numValueOf = Integer.valueOf(R.Round.filePdf);
        Integer numValueOf2 = Integer.valueOf(R.Round.fileCsv);
        Integer numValueOf3 = Integer.valueOf(R.Round.fileTar);
        Integer numValueOf4 = Integer.valueOf(R.Round.fileZip);
        Integer numValueOf5 = Integer.valueOf(R.Round.fileRar);
        Integer numValueOf6 = Integer.valueOf(R.Round.file7z);
        Integer numValueOf7 = Integer.valueOf(R.Round.fileDoc);
        // Keys match only by String equality with the text as written, including the bare mp4 and
        // quicktime keys that have no type prefix. Four keys share fileMov (video/mov, quicktime,
        // video/quicktime, video/mp4), so the values are not unique and the table cannot be
        // reversed.
        mimeTypeToAttachmentType = Maps.mapOf(new ValuePair<>("application/pdf", numValueOf), new ValuePair<>("text/comma-separated-values", numValueOf2), new ValuePair<>("application/tar", numValueOf3), new ValuePair<>("application/zip", numValueOf4), new ValuePair<>("application/vnd.rar", numValueOf5), new ValuePair<>("application/x-7z-compressed", numValueOf6), new ValuePair<>("application/msword", numValueOf7), new ValuePair<>("application/vnd.openxmlformats-officedocument.wordprocessingml.document", Integer.valueOf(R.Round.fileDocx)), new ValuePair<>("text/plain", Integer.valueOf(R.Round.fileTxt)), new ValuePair<>("application/rtf", Integer.valueOf(R.Round.fileRtf)), new ValuePair<>("text/html", Integer.valueOf(R.Round.fileHtml)), new ValuePair<>("text/markdown", Integer.valueOf(R.Round.fileMd)), new ValuePair<>("application/vnd.oasis.opendocument.text", Integer.valueOf(R.Round.fileOdt)), new ValuePair<>("application/vnd.ms-excel", Integer.valueOf(R.Round.fileXls)), new ValuePair<>("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", Integer.valueOf(R.Round.fileXlsx)), new ValuePair<>("application/vnd.ms-powerpoint", Integer.valueOf(R.Round.filePpt)), new ValuePair<>("application/vnd.openxmlformats-officedocument.presentationml.presentation", Integer.valueOf(R.Round.filePptx)), new ValuePair<>("video/mov", Integer.valueOf(R.Round.fileMov)), new ValuePair<>("mp4", Integer.valueOf(R.Round.fileMp4)), new ValuePair<>("audio/m4a", Integer.valueOf(R.Round.fileM4a)), new ValuePair<>("audio/mp3", Integer.valueOf(R.Round.fileMp3)), new ValuePair<>("quicktime", Integer.valueOf(R.Round.fileMov)), new ValuePair<>("video/quicktime", Integer.valueOf(R.Round.fileMov)), new ValuePair<>("video/mp4", Integer.valueOf(R.Round.fileMov)));
    }
}

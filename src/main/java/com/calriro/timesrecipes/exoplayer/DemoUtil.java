/*
 * Builds a readable label for an ExoPlayer track Format. Video gives resolution and bitrate; audio
 * gives language, channel and sample-rate data, bitrate and MIME type; anything else gives
 * language and bitrate. The pieces are joined by joinWithSeparator, which drops empty parts, and a
 * fully empty result becomes "unknown".
 */
package com.calriro.timesrecipes.exoplayer;

import android.text.TextUtils;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MimeTypes;

public final class DemoUtil {

    private DemoUtil() {
    }

    /**
     * Returns a human-readable name for a track.
     *
     * @param format The format of the track.
     * @return The human-readable name.
     */
    public static String buildTrackName(Format format) {
        String trackName;
      if (MimeTypes.isVideo(format.sampleMimeType)) {
            trackName = joinWithSeparator(buildResolutionString(format), buildBitrateString(format));
        } else if (MimeTypes.isAudio(format.sampleMimeType)) {
            trackName =
                    joinWithSeparator(
                            joinWithSeparator(
                                    joinWithSeparator(buildLanguageString(format), buildAudioPropertyString(format)),
                                    buildBitrateString(format)),
                            buildSampleMimeTypeString(format));
        } else {
            trackName = joinWithSeparator(buildLanguageString(format), buildBitrateString(format));
        }
        return trackName.length() == 0 ? "unknown" : trackName;
    }

    private static String buildResolutionString(Format format) {
        // Uses the height only, so 720 becomes "720p". An unknown height yields an empty part that
        // the join skips.
        return format.height == Format.NO_VALUE
                ? "" : String.valueOf(format.height) + "p";
    }

    private static String buildAudioPropertyString(Format format) {
        // Needs both values, giving for example "2ch, 44100Hz". If either value is unknown, the
        // whole part is empty.
        return format.channelCount == Format.NO_VALUE || format.sampleRate == Format.NO_VALUE
                ? "" : format.channelCount + "ch, " + format.sampleRate + "Hz";
    }

    private static String buildLanguageString(Format format) {
        // "und" is the undetermined-language code and is treated the same as no language.
        return TextUtils.isEmpty(format.language) || "und".equals(format.language) ? ""
                : format.language;
    }

    private static String buildBitrateString(Format format) {

        // -1 means the bitrate is unknown
        if (format.bitrate == -1) {
            return "";
        }

        // For example, 128000 gives 128.0 and "128KB/s". 1234567 gives 1234.567, then 1.234567,
        // which is rounded to two decimals as 1.23 and "1.23MB/s". A value of exactly 1000 stays
        // on the KB/s branch.
        double kbps = (float) format.bitrate / 1000;

        if (kbps > 1000) {
            return ((Math.round((kbps/1000)*100.0))/100.0) + "MB/s";
        } else {
            return (int) kbps + "KB/s";
        }

    }

    private static String joinWithSeparator(String first, String second) {
        // Empty strings vanish, so ("720p", "") gives "720p". Only two non-empty parts get ", "
        // between them.
        return first.length() == 0 ? second
                : (second.length() == 0 ? first : first + ", " + second);
    }

    private static String buildTrackIdString(Format format) {
        return format.id == null ? "" : ("id:" + format.id);
    }

    private static String buildSampleMimeTypeString(Format format) {
        return format.sampleMimeType == null ? "" : format.sampleMimeType;
    }

}

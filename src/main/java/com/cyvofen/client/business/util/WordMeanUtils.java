/*
 * Joins MeanInfo meanings into one display string and parses such strings back. Both directions go
 * through SplitMean, which groups meanings by part-of-speech label in the order the labels first
 * appear.
 */
package com.cyvofen.client.business.util;

import com.cyvofen.online.resource_api.MeanInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chinese meanings as one string, "n. 苹果；水果  v. 申请": one part per part of speech, parts
 * separated by two spaces; and that string split back into its parts.
 */
public final class WordMeanUtils {

    private WordMeanUtils() {
    }

    /** A meaning string in parts: the meaning of each part of speech, in order. */
    public static class SplitMean {
        /**
         * Maps each label to its joined meanings; "" is the key for meanings without a label.
         */
        public Map<String, String> means = new LinkedHashMap<>();
        /**
         * The labels in order of first appearance; meanString follows this order.
         */
        public List<String> sort = new ArrayList<>();
        /** The length of the longest part-of-speech label. */
        public int maxType;

        public static SplitMean emptyMean() {
            return new SplitMean();
        }

        public String meanString() {
            StringBuilder s = new StringBuilder();
            for (String type : sort) {
                // Every part after the first gets two spaces before it, and an empty label adds no
                // prefix: {"n.": "苹果", "": "x"} gives "n. 苹果  x".
                s.append(s.length() == 0 ? "" : "  ").append(type.isEmpty() ? "" : type + " ").append(means.get(type));
            }
            return s.toString();
        }
    }

    public static String assembleCnMean(List<MeanInfo> meanInfos) {
        SplitMean split = new SplitMean();
        for (MeanInfo info : meanInfos == null ? new ArrayList<MeanInfo>() : meanInfos) {
            // Labels are trimmed and a null label becomes "", so all unlabelled meanings merge
            // under one key.
            add(split, info.mean_type == null ? "" : info.mean_type.trim(), info.mean);
        }
        return split.meanString();
    }

    public static SplitMean splitMean(String mean) {
        SplitMean split = new SplitMean();
        // Parts break at two or more whitespace characters or at a newline: "n. 苹果  v. 申请" gives
        // "n. 苹果" and "v. 申请".
        for (String part : mean == null ? new String[0] : mean.trim().split("\\s{2,}|\\n")) {
            String[] typeAndMean = part.trim().split(" ", 2);
            // Only a first word ending in "." counts as a label; "苹果 水果" stays one unlabelled
            // meaning.
            boolean typed = typeAndMean.length == 2 && typeAndMean[0].endsWith(".");
            if (!part.trim().isEmpty()) {
                add(split, typed ? typeAndMean[0] : "", typed ? typeAndMean[1].trim() : part.trim());
            }
        }
        return split;
    }

    private static void add(SplitMean split, String type, String mean) {
        if (split.means.containsKey(type)) {
            // A repeated label adds the new meaning to the old one with "；" instead of starting a
            // second part.
            split.means.put(type, split.means.get(type) + "；" + mean);
        } else {
            split.means.put(type, mean);
            split.sort.add(type);
            split.maxType = Math.max(split.maxType, type.length());
        }
    }
}

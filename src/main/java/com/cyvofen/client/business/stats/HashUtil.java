/*
 * Turns bytes into a lowercase hex string by adding them, together with the bytes of a type label,
 * onto a fixed seed and then scaling that sum. The string, list and byte entry points all funnel
 * into computeHash with the labels "string", "list" and "bytes". Equal bytes sent through
 * different entry points therefore give different hashes. Each verify method recomputes the hash
 * and compares the two strings. Only the byte sum matters, so reordering bytes never changes the
 * result: "ab" and "ba" hash alike.
 */
package com.cyvofen.client.business.stats;

import java.util.List;

/**
 * 使用该类计算哈希值
 */

public class HashUtil {

    /**
     * 明文指定字符集,防止出现乱码问题
     */
    private static final String CHARSET = "UTF-8";
    /**
     * 计算hash时使用的起始seed与系数
     */
    private static final long SEED_BASE = 2835163628L;
    private static final long MULTIPLIER = 664547L;
    private static final long OFFSET = 1543572893L;

    /**
     * 取一个字符串的的hash值
     *
     * @param content 要hash的原始字符串
     * @return result hash后的值
     */
    public static String hashString(String content) {
        if (content == null) {
            return null;
        }
        try {
            // A fixed UTF-8 encoding keeps the bytes, and so the hash, independent of the device's
            // default charset.
            byte[] contentBytes = content.getBytes(CHARSET);
            return computeHash(contentBytes, "string");

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 取一个字符串列表的的hash值
     *
     * @param contentList 待hash的字符串列表
     * @return result hash后的值
     */
    public static String hashList(List<String> contentList) {
        if (contentList == null) {
            return null;
        }
        // Strings are joined with no separator, so ["ab", "c"] and ["a", "bc"] give the same bytes
        // and the same hash. StringBuffer appends a null element as the text "null".
        StringBuffer contentBuffer = new StringBuffer();
        for (String content : contentList) {
            contentBuffer.append(content);
        }
        try {
            byte[] contentBytes = contentBuffer.toString().getBytes(CHARSET);
            return computeHash(contentBytes, "list");
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 取一个字节数组的的hash值
     *
     * @param contentBytes 待hash的byte数组
     * @return result hash后的值
     */
    public static String hashBytes(byte[] contentBytes) {
        return computeHash(contentBytes, "bytes");
    }

    /**
     * 检查字符串的hash值是否与传入的hash值相同
     * @param content 字符串
     * @param checkValue 以前传入的值
     * @return
     */
    public static boolean verifyString(String content, String checkValue) {
        // A null hash, whether from null content or a failed encoding, always yields false, even
        // when checkValue is null too.
        String hash_result = hashString(content);
        if (hash_result != null){
            if (hash_result.equals(checkValue))
                return true;
            else
                return false;
        }else{
            return false;
        }
    }

    /**
     * 检查字符串列表的hash值是否与传入的hash值相同
     * @param contentList 字符串列表
     * @param checkValue 以前传入的值
     * @return
     */
    public static boolean verifyList(List<String> contentList, String checkValue) {
        String hash_result = hashList(contentList);
        if (hash_result != null){
            if (hash_result.equals(checkValue))
                return true;
            else
                return false;
        }else{
            return false;
        }
    }

    /**
     * 检查byte数组的hash值是否与传入的hash值相同
     * @param contentBytes byte数组
     * @param checkValue 以前传入的值
     * @return
     */
    public static boolean verifyBytes(byte[] contentBytes, String checkValue) {
        String hash_result = hashBytes(contentBytes);
        if (hash_result != null){
            if (hash_result.equals(checkValue))
                return true;
            else
                return false;
        }else{
            return false;
        }
    }

    /**
     * 基础hash算法
     *
     * @param src  需要生成hash值的内容
     * @param type 标记hash的类型:string,list,bytes
     * @return hash值
     */
    public static String computeHash(byte[] src, String type) {
        if (src == null || type == null) {
            return null;
        }
        byte[] hashInfo;
        try {
            hashInfo = type.getBytes(CHARSET);
        } catch (Exception e) {
            // If the label cannot be encoded, a fixed three-byte label is used so hashing still
            // goes on.
            hashInfo = new byte[]{2, 1, 4};
        }
        long seed = SEED_BASE;
        int hashInfoLength = hashInfo.length;
        for (int i = 0; i < hashInfoLength; i++) {
            seed += hashInfo[i];
        }
        // Java bytes are signed, so non-ASCII UTF-8 bytes are negative and lower the seed.
        for (byte b : src) {
            seed = (seed + b);
        }
        //算出seed十进制的位数
        long countLength = ("" + Math.abs(seed)).length();
        //根据seed生成hash值
        long result;
        // Example: hashing "a" via hashString, the label "string" adds 663 and "a" adds 97. That
        // gives seed 2835164388, which is ten digits long, so randomSeed is 388 and countLength is
        // 10.
        long randomSeed = (seed % 1000);
        // The product is computed in long and wraps silently on overflow; Math.abs then drops the
        // sign before hex conversion.
        long randomNumber = (seed * (randomSeed * MULTIPLIER * countLength + OFFSET + countLength));
        result = Math.abs(randomNumber);
        return Long.toHexString(result).toLowerCase();
    }

}

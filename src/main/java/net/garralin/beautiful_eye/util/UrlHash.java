/*
 * Hashes a URL's UTF-8 bytes with MD5 into 32 lowercase hex characters.
 */
package net.garralin.beautiful_eye.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 图片地址的摘要，用作缓存文件名
 */
public final class UrlHash
{
    public static String hash(String url)
    {
        try
        {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest)
                sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        }
        catch (NoSuchAlgorithmException e)
        {
            // Java platforms are required to provide MD5, so this wrapping should not be reached.
            throw new IllegalStateException(e);
        }
    }
}

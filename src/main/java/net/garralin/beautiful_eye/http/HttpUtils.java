/*
 * Static helpers for GET requests to one fixed server endpoint. The action code "me", the
 * URL-encoded username and password, and a sign value are appended as query parameters. openStream
 * opens the request and readStream reads the whole response into a UTF-8 string. requestLogin
 * takes its credentials from its arguments, requestShareReward from shared preferences; both close
 * the stream with try-with-resources and pass any IOException to the caller.
 */
package net.garralin.beautiful_eye.http;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 处理和服务器的交互
 *
 */
public final class HttpUtils
{

    /**
     * 服务器地址
     */
    private static final String SERVEER_CONN = "http://www.service.example/service.php";

    public static InputStream openStream(String urlString) throws IOException
    {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Only the connect timeout (6000 ms) is set, so reading can wait indefinitely on a server
        // that stalls. Closing the returned stream is left to the caller.
        conn.setConnectTimeout(6000);

        return conn.getInputStream();
    }

    public static String requestShareReward(Context context) throws IOException
    {
        //请求登录服务器，只文本
        SharedPreferences preferences = context.getSharedPreferences("gexingdingzhi",Context.MODE_PRIVATE);
        String userName = preferences.getString("userName", "");
        // A missing preference becomes an empty string, and the request is still sent with it.
        String passWord = preferences.getString("passWord", "");

        // String.valueOf turns a null into the text "null" instead of throwing.
        String requestUrl = SERVEER_CONN + "?me=11&username=" + URLEncoder.encode(String.valueOf(userName), "utf-8")
                + "&password=" + URLEncoder.encode(String.valueOf(passWord), "utf-8") + "&sign=YOUR_LOGIN_SIGN";
        try (InputStream stream = openStream(requestUrl))
        {
            String retCode = readStream(stream);
            Log.d("HttpConnect",retCode);
            return retCode;
        }
    }

    /**
     * 读取数据流，转成String类型
     *
     * @throws IOException
     */
    public static String readStream(InputStream is) throws IOException
    {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();

        byte[] buffer = new byte[1024];
        int len = 0;
        // read returns -1 only at end of stream. Chunks of up to 1024 bytes are collected and
        // decoded once at the end, so a multi-byte UTF-8 character split across two chunks still
        // decodes correctly.
        while ((len = is.read(buffer)) != -1)
        {
            outStream.write(buffer, 0, len);
        }
        byte[] data = outStream.toByteArray();
        return new String(data, "utf-8");// 收到返回流并以UTF-8转化成字符串
    }

    public static String requestLogin(String name, String passWord) throws IOException
    {
        // As above, a null name or password is sent as the text "null".
        String requestUrl = SERVEER_CONN + "?me=1&username=" + URLEncoder.encode(String.valueOf(name), "utf-8")
                + "&password=" + URLEncoder.encode(String.valueOf(passWord), "utf-8") + "&sign=YOUR_REGISTER_SIGN";
        try (InputStream stream = openStream(requestUrl))
        {
            return readStream(stream);
        }
    }
}

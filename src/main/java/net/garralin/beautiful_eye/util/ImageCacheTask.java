/*
 * AsyncTask that shows an image from a URL in an ImageView through a file cache in a "cache"
 * directory on external storage. doInBackground checks the network and names the file from UrlHash
 * of the URL plus its extension. It downloads into a .part file only when the cached file is
 * missing, then returns the file's Uri, which onPostExecute sets on the view. Any failure is
 * printed and yields a null Uri, which leaves the view unchanged.
 */
package net.garralin.beautiful_eye.util;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import net.garralin.beautiful_eye.http.HttpUtils;

/**
 * 图片下载器（异步、已缓存）
 */
public final class ImageCacheTask extends AsyncTask<String, Void, Uri>
{
    private ImageView imageView;
    private Context context;

    /**
     * 图片缓存的目录
     */
    private static File cacheDir = new File(Environment
            .getExternalStorageDirectory(), "cache");

    public ImageCacheTask(ImageView imageView, Context context)
    {
        this.imageView = imageView;
        this.context = context;

        // mkdir creates only the last directory level, and its result is not checked; if it fails,
        // the download fails later and the task returns null.
        if (!cacheDir.exists())
            cacheDir.mkdir();
    }

    /**
     * 清空图片缓存，返回删除的文件数
     */
    public static int clearCache()
    {
        File dir = cacheDir;
        int count = 0;
        if (dir.exists() && dir.isDirectory())
        {
            // Only direct children are deleted, and leftover .part files are counted with the
            // images.
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++)
            {
                if (files[i].delete())
                    count++;
            }
        }
        return count;
    }

    private Uri downloadImage(String... url)
    {
        Uri uri = null;
        try
        {
            NetworkChecker.check(context);
            String imgUri = url[0];

            File imgFile = new File(cacheDir, UrlHash
                    .hash(imgUri)
                    + imgUri.substring(imgUri.lastIndexOf(".")));

            if (!imgFile.exists())
            {
                // Downloaded under a temporary name, so a broken download never stands as the image
                File partFile = new File(cacheDir, imgFile.getName() + ".part");
                try (InputStream inStream = HttpUtils.openStream(imgUri);
                        FileOutputStream outStream = new FileOutputStream(partFile))
                {
                    byte[] buf = new byte[1024];
                    int len = 0;
                    while ((len = inStream.read(buf)) != -1)
                        outStream.write(buf, 0, len);
                }
                partFile.renameTo(imgFile);
            }
            uri = Uri.fromFile(imgFile);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return uri;
    }

    @Override
    protected final Uri doInBackground(String... params)
    {
        return downloadImage(params);
    }

    @Override
    protected final void onPostExecute(Uri result)
    {
        // A null view is allowed; the image is then only cached.
        if (result != null)
            if (this.imageView != null)
                this.imageView.setImageURI(result);
    }
}

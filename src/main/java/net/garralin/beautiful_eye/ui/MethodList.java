/*
 * Shows the list of methods for the category id passed in the "lbid" extra, under the title passed
 * in the "title" extra. onCreate shows a loading dialog and then starts loadTask on a new thread.
 * loadTask and handler each hold this activity and can reach listId, listView and progressDialog.
 */
package net.garralin.beautiful_eye.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.garralin.beautiful_eye.R;

public class MethodList extends BaseActivity
{
    private final String TAG = "MethodList";
    ArrayList items;
    ListView listView;
    String listId;

    String listResponse;
    ProgressDialog progressDialog;

    Handler handler = new MethodListHandler(this);
    Runnable loadTask = new MethodListFetcher(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.method_list);

        // listId is set before loadTask starts, so the background task can already read it.
        listId = getIntent().getStringExtra("lbid");
        listView = ((ListView)findViewById(R.id.method_list));

        String textTitle = getIntent().getStringExtra("title");
        ((TextView)findViewById(R.id.title_text)).setText(textTitle);

        findViewById(R.id.btn_headLeft)
                .setOnClickListener(new MethodListCloseListener(this));

        findViewById(R.id.btn_headRight).setVisibility(View.INVISIBLE);

        progressDialog = ProgressDialog.show(this, "正在加载数据", "请稍后");
        (new Thread(loadTask)).start();
    }
}

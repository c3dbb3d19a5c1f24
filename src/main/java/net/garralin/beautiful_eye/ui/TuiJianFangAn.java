/*
 * Shows the recommended plan list. onCreate sets up the header, starts RecommendFetchTask on a new
 * thread and then shows a loading dialog. The handler and the fetch task are both built with this
 * activity at construction, and the package-visible fields loadingDialog, recommendList and
 * listView are open to them.
 */
package net.garralin.beautiful_eye.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.app.AppContext;

/**
 * 显示推荐方案列表界面
 */
public class TuiJianFangAn extends BaseActivity {

    private AppContext appContext = null;
    Handler handler = new RecommendHandler(this);
    private Runnable loadTask = new RecommendFetchTask(this);
    ProgressDialog loadingDialog;
    ArrayList recommendList;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tuijianfangan);
        appContext = (AppContext) getApplicationContext();
        listView = (ListView) findViewById(R.id.HuYanFangFa_show);

        // set title bar
        ((TextView) findViewById(R.id.title_text)).setText("推荐方案");
        // The left header button closes the screen through RecommendCloseListener, while the right
        // one, relabelled for saving, goes to RecommendRemindListener.
        findViewById(R.id.btn_headLeft).setOnClickListener(new RecommendCloseListener(this));
        Button button = (Button) findViewById(R.id.btn_headRight);
        button.setText("保存");
        button.setClickable(false);
        button.setOnClickListener(new RecommendRemindListener(this));
        Thread loaderThread = new Thread(loadTask);
        loaderThread.start();

        loadingDialog = ProgressDialog.show(this, "请稍后", "数据正在加载中");

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

}

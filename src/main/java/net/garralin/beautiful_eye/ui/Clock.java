/*
 * Lists clock reminders passed in under the clock extra and lets the user open the detail page of
 * one row. The list from the starting intent feeds a ClockListAdapter, and showDetail indexes it
 * again with the position kept in each row's holder.
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

import net.garralin.beautiful_eye.R;
import net.garralin.beautiful_eye.adpater.ClockListAdapter;
import net.garralin.beautiful_eye.adpater.ClockViewHolder;

public class Clock extends BaseActivity
{

    ArrayList clocks;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remind_timeconfig);
        TextView titleText = (TextView) this.findViewById(R.id.title_text);
        titleText.setText("提醒");
        Button buttonback = (Button) this.findViewById(R.id.btn_headLeft);
        buttonback.setOnClickListener(new FinishClickListener(this));
        Button buttonright = (Button) this.findViewById(R.id.btn_headRight);
        buttonright.setText("保存");
        buttonright.setOnClickListener(new ClockSaveListener(this));
        Intent intent = this.getIntent();
        Serializable seri = intent.getSerializableExtra("clock");
        // Only an ArrayList extra is accepted; for anything else clocks stays null and the list
        // gets no adapter.
        if(seri instanceof ArrayList){
            Log.d("Clock ssssss","aaaaaaaaaaaa");
            clocks = (ArrayList) seri;
            ListView listView = (ListView) this.findViewById(R.id.remind_clock);
            listView.setAdapter(new ClockListAdapter(Clock.this,clocks));
        }
    }
    
  //保护眼睛方法的点击事件
    public void showDetail(View v){
        View parent = (View) v.getParent();
        // The clicked view's parent is the row, whose tag holds the holder with its index into
        // clocks.
        ClockViewHolder holder = (ClockViewHolder)parent.getTag();//绑定父view的行数据的holder
        Intent intent = new Intent(Clock.this,EyeProtectionMethodDetail.class);
        // Wrapping the one entry in a new list means the detail page receives a list of size one
        // and, with no position extra sent, opens at index 0.
        ArrayList al = new ArrayList();
        al.add(clocks.get(holder.position));
        intent.putExtra("arrayList", al);
        this.startActivity(intent);
    }
}

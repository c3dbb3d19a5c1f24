/*
 * Opens EyeProtectionMethodDetail for a tapped row of the MethodList list, passing the whole item
 * list under "arrayList" and the tapped index under "position".
 */
package net.garralin.beautiful_eye.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MethodItemClickListener implements AdapterView.OnItemClickListener {

    final MethodListHandler parentHandler;

    MethodItemClickListener(MethodListHandler handler) {
        this.parentHandler = handler;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent toDetail = new Intent(parentHandler.activity, EyeProtectionMethodDetail.class);
        // items is already filled when this runs, since MethodListHandler attaches this listener
        // only after assigning it.
        toDetail.putExtra("arrayList", parentHandler.activity.items);
        toDetail.putExtra("position", position);
        parentHandler.activity.startActivity(toDetail);
    }

}

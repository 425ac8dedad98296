/*
 * Lets the user type a place and returns it to the caller. The latitude and longitude fields start
 * with the session values and stay editable. Confirming reads every field trimmed, requires a
 * place name, and packs all values into an Intent returned with result code 1 before the screen
 * closes.
 */
package com.mj6789.mjycg.ui.fragment.basices;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mj6789.mjycg.R;
import com.mj6789.mjycg.cuihttp.SPTool;
import com.mj6789.mjycg.ui.fragment.TitleFragment;
import com.mj6789.mjycg.utils.ToastUtil;

/**
 * Picks a place. Stands in for the map picker (a map is a renderer and a map service): the place is typed,
 * its position starting as the current location, and goes back with result code 1.
 */
public class MapSelectedAddressFra extends TitleFragment {

    @Override
    public String getTitleName() {
        return "选择地址";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fra_mapselectedaddress, container, false);
        // etLat starts from s_Wei and etLng from s_Jing, as stored in the session.
        field(R.id.etLat).setText(SPTool.getSessionValue("s_Wei"));
        field(R.id.etLng).setText(SPTool.getSessionValue("s_Jing"));
        rootView.findViewById(R.id.tvOk).setOnClickListener(v -> {
            // Only the place name is required; every other field may be returned empty.
            if (text(R.id.etPoiName).isEmpty()) {
                ToastUtil.show("请输入地点名称");
                return;
            }
            Intent data = new Intent();
            data.putExtra("poiName", text(R.id.etPoiName));
            data.putExtra("province", text(R.id.etProvince));
            data.putExtra("city", text(R.id.etCity));
            data.putExtra("town", text(R.id.etTown));
            // The parts are joined with no separator: province "A", city "B" and town "C" give
            // "ABC".
            data.putExtra("province_city_town", text(R.id.etProvince) + text(R.id.etCity) + text(R.id.etTown));
            data.putExtra("address", text(R.id.etAddress));
            // Latitude and longitude go back as the trimmed text typed, not as numbers.
            data.putExtra("lat", text(R.id.etLat));
            data.putExtra("lng", text(R.id.etLng));
            act.setResult(1, data);
            act.finishSelf();
        });
        return rootView;
    }

    /**
     * Looks the view up in rootView on each call, so it works only after onCreateView has set
     * rootView.
     */
    private EditText field(int id) {
        return rootView.findViewById(id);
    }

    private String text(int id) {
        return field(id).getText().toString().trim();
    }
}

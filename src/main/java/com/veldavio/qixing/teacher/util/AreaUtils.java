/*
 * Shows a three-level province, city and district picker built from an asset JSON file and reports
 * the chosen names to a callback. create keeps one shared instance and records the latest
 * activity, held weakly, along with the application context. initJsonData reads province.json,
 * parses it with parseData and fills three parallel lists indexed by province and then by city.
 * showPickerView hands those lists to the picker library. initJsonData must run before
 * showPickerView, or the picker shows empty wheels.
 */
package com.veldavio.qixing.teacher.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.enity.JsonBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

public class AreaUtils {

    /**
     * Holds the picker from the latest showPickerView call; the custom layout's buttons reach it
     * through this field.
     */
    private OptionsPickerView sPvOptions;
    private static AreaUtils mArea;
    private static Context sContext;
    /**
     * Held weakly so the shared instance does not keep a finished activity alive; showPickerView
     * returns silently once the activity is gone.
     */
    private static WeakReference<Activity> sActivity;

    /**
     * Each call replaces the stored activity with the given one, so the picker uses the most
     * recent caller; asset reading uses the application context.
     */
    public static AreaUtils create(Activity activity) {
        sContext = activity.getApplicationContext();
        sActivity = new WeakReference<>(activity);
        // One instance, with its parsed lists, is shared by every caller.
        if (mArea == null) {
            mArea = new AreaUtils();
        }
        return mArea;
    }

    /**
     * Parallel lists: options2Items.get(p) holds the city names of province p, and
     * options3Items.get(p).get(c) holds the district names of city c in province p.
     */
    private List<JsonBean> options1Items = new ArrayList<>();//省
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//区(县)

    public void showPickerView(final onAreaListener listener) {
        Activity activity = sActivity.get();
        if (activity == null) {
            return;
        }
        // Maps the three wheel indexes to names; a level stays "" when its list is empty, so a
        // province with no cities yields city "" and area "".
        sPvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String province = "";
                String city = "";
                String area = "";
                if (options1Items.size()>0){
                    province = options1Items.get(options1).getPickerViewText();
                }
                if (options2Items.size()>0&&options2Items.get(options1).size()>0){
                    city = options2Items.get(options1).get(options2);
                }

                if (options2Items.size()>0&&options3Items.get(options1).size()>0&&options3Items.get(options1).get(options2).size()>0) {
                    area = options3Items.get(options1).get(options2).get(options3);
                }
                listener.onSelected(province,city,area);
            }
        }).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The custom layout replaces the picker's own buttons: finish calls returnData,
                // which fires onOptionsSelect, and then dismisses; cancel only dismisses.
                TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sPvOptions.returnData();
                        sPvOptions.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        sPvOptions.dismiss();
                    }
                });
            }
        })
                .setSubmitColor(ContextCompat.getColor(sContext.getApplicationContext(), R.color.colorF8))
                .setCancelColor(ContextCompat.getColor(sContext.getApplicationContext(), R.color.color66))
                .setDividerColor(Color.parseColor("#FFEEEEEE" ))
                .setTextColorCenter(Color.parseColor("#FF333333" ))
                .setItemVisibleCount(3)
                .setLineSpacingMultiplier(3f)
                .setContentTextSize(20)
                .build();
        // The three lists must stay index-aligned for the linked wheels to match.
        sPvOptions.setPicker(options1Items, options2Items, options3Items);
        sPvOptions.show();
    }

    /**
     * For a province entry with cities A and B, where A has districts x and y, options2Items gets
     * [A, B] and options3Items gets [[x, y], [B's districts]].
     */
    public void initJsonData() {//解析数据

        HashMap<String, Object> hashMap = new HashMap<>();

        // If the asset is missing or unreadable, getJson returns what it read, possibly "", and
        // parseData then yields an empty list, so no province is added.
        String JsonData = new GetJsonDataUtil().getJson(sContext.getApplicationContext(), "province.json");//获取assets目录下的json文件数据


        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                //添加地区

                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());

                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }
    }

    /**
     * Parses the top-level array and converts each element with Gson. Any exception, including a
     * NullPointerException when an element is not an object, is printed, and the entities parsed
     * so far are returned.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Receives the chosen names, with "" for any level that had no entries.
     */
    public interface onAreaListener{
        void onSelected(String province,String city,String area);
    }
}

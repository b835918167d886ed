/*
 * Fetches the same dataAnimal.php list for DataVaccine's m_id and shows it in its list view, where
 * a tap opens AddVaccine for the chosen h_id. The three AsyncTask steps share state through
 * fields: onPreExecute shows activity.pDialog, doInBackground stores the raw body in rs from the
 * worker thread, and onPostExecute parses rs on the UI thread into an AdapterVillage. Unlike
 * AsyDataAnimal it shows no count toast and sets no long-press handler.
 */
package com.example.samartjarates.vaccine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyDataVaccine extends AsyncTask<String,Void,Void> {
    private final DataVaccine activity;
    String url;
    String rs;
    JSONArray jsonArray;
    JSONObject jsonObject;
    /**
     * One entry per array element in server order, so adapter position i maps directly to
     * list.get(i).
     */
    ArrayList<DataStringVillage> list;
    AdapterVillage adapterVillage;
    AsyDataVaccine(DataVaccine activity)
    {
        this.activity = activity;
        // Built once from ip and m_id at construction, so a later change to m_id needs a new task.
        url = activity.ip + "vaccine/ServiceAndroid/dataAnimal.php?m_id="+this.activity.m_id;
    }
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.pDialog = new ProgressDialog(activity);
        activity.pDialog.setMessage("กรุณารอซักครู่ ....");
        activity.pDialog.show();
    }
    /**
     * The varargs are ignored; the GET depends only on url.
     */
    protected Void doInBackground(String...strings)
    {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).build();
        try
        {
            Response response = okHttpClient.newCall(request).execute();
            // rs stays null on a non-2xx reply or an IOException, and onPostExecute then shows
            // "Server Error".
            if(response.isSuccessful())
            {
                // string() consumes and closes the body, so no close is needed on this branch.
                rs = response.body().string();
            }
            else
            {
                rs = null;
                response.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }
    @Override
    protected void onPostExecute(Void aVoid)
    {
        super.onPostExecute(aVoid);
        if(rs!=null)
        {
            try
            {
                // A reply that is not a JSON array, or a row missing h_id, h_name, h_name_number
                // or h_name_private, throws and reaches the catch.
                jsonArray = new JSONArray(rs);
                list = new ArrayList<>();
                for(int i=0;i<jsonArray.length();i++)
                {
                    jsonObject = jsonArray.getJSONObject(i);
                    DataStringVillage dataStringVillage = new DataStringVillage();
                    dataStringVillage.setH_id(jsonObject.getInt("h_id"));
                    dataStringVillage.setH_name(jsonObject.getString("h_name"));
                    dataStringVillage.setH_name_number(jsonObject.getString("h_name_number"));
                    dataStringVillage.setH_name_private(jsonObject.getString("h_name_private"));
                    list.add(dataStringVillage);
                }
                // Reading element 0 makes an empty array throw, so an empty result clears the list
                // and shows the no-data toast.
                jsonObject = jsonArray.getJSONObject(0);
                adapterVillage = new AdapterVillage(activity.getApplicationContext(),list);
                activity.lv_data.setAdapter(adapterVillage);
                activity.lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
                    {
                        // Only h_id is put on the intent; this path passes no m_id to AddVaccine.
                        String h_id = String.valueOf(list.get(i).getH_id());
                        Intent in = new Intent(activity,AddVaccine.class);
                        in.putExtra("h_id",h_id);
                        activity.startActivity(in);
                    }
                });
                activity.pDialog.dismiss();
            }
            catch (JSONException e)
            {
                // Detaching the adapter empties the list view when the reply has no rows or cannot
                // be parsed.
                activity.lv_data.setAdapter(null);
                // The dialog is dismissed on the success, parse-failure and server-error paths.
                activity.pDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(),"ไม่มีข้อมูล",Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        else
        {
            activity.pDialog.dismiss();
            Toast.makeText(activity.getApplicationContext(),"Server Error",Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Loads the records for the current m_id from dataAnimal.php and binds them to DataAnimal's list
 * view. onPreExecute shows a progress dialog held in activity.pDialog, doInBackground makes a
 * blocking GET on the worker thread and leaves the body in rs, and onPostExecute parses rs on the
 * UI thread into DataStringVillage rows for AdapterVillage. Tapping a row opens EditVillage with
 * that row's h_id and m_id, and a long press asks for confirmation and then runs AsyDel. Each path
 * through onPostExecute dismisses pDialog.
 */
package com.example.samartjarates.vaccine;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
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

public class AsyDataAnimal extends AsyncTask<String,Void,Void> {
    private final DataAnimal activity;
    String url;
    String rs;
    JSONArray jsonArray;
    JSONObject jsonObject;
    /**
     * Holds one entry per array element in server order, so adapter position i maps to list.get(i)
     * in both click handlers.
     */
    ArrayList<DataStringVillage> list;
    AdapterVillage adapterVillage;
    AsyDataAnimal(DataAnimal activity)
    {
        this.activity = activity;
        // The URL is fixed at construction from ip and m_id as they are then, with m_id appended
        // as given, so later changes to m_id do not affect this task.
        url = activity.ip + "vaccine/ServiceAndroid/dataAnimal.php?m_id="+this.activity.m_id;
    }
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // The new dialog replaces whatever pDialog held before, and onPostExecute closes it
        // through the same field.
        activity.pDialog = new ProgressDialog(activity);
        activity.pDialog.setMessage("กรุณารอซักครู่ ....");
        activity.pDialog.show();
    }
    /**
     * The varargs are not read; the request depends only on the url built in the constructor.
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
                // string() reads the whole body and closes it, so this branch needs no explicit
                // close.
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
                // A reply that is not a JSON array, a row without one of the four keys, or a
                // non-numeric h_id throws JSONException and ends in the catch below.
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
                // the first row also carries the total count; an empty array ends up in the "no data"
                // branch, which clears the list
                jsonObject = jsonArray.getJSONObject(0);
                String num = jsonObject.getString("num");
                // The count shown comes from the server's num field, not from list.size().
                Toast.makeText(activity.getApplicationContext(),num+" รายการ",Toast.LENGTH_SHORT).show();
                adapterVillage = new AdapterVillage(activity.getApplicationContext(),list);
                activity.lv_data.setAdapter(adapterVillage);
                activity.lv_data.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
                    {
                        // The listener reads the task's list field, which holds the rows built in
                        // this call, so position i picks the tapped row.
                        String h_id = String.valueOf(list.get(i).getH_id());
                        Intent in = new Intent(activity,EditVillage.class);
                        in.putExtra("h_id",h_id);
                        in.putExtra("m_id",activity.m_id);
                        activity.startActivity(in);
                    }
                });
                activity.lv_data.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l)
                    {
                        // Declared final so the anonymous dialog listener below can capture it.
                        final String h_id = String.valueOf(list.get(i).getH_id());
                        new AlertDialog.Builder(activity).setTitle("แจ้งเตือน").setCancelable(false).setMessage("ต้องการลบรายการนี้ใช่หรือไม่?")
                                .setNegativeButton("ใช่", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // AsyDel uses pDialog2, so its progress dialog does not
                                        // replace the pDialog reference. onResume is then called
                                        // directly, while the delete is still running in the
                                        // background.
                                        new AsyDel(activity).execute(h_id);
                                        activity.onResume();
                                    }
                                }).setPositiveButton("ไม่", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        }).show();
                        // Returning true consumes the long press, so the item click does not also
                        // open EditVillage.
                        return true;
                    }
                });
                activity.pDialog.dismiss();
            }
            catch (JSONException e)
            {
                activity.lv_data.setAdapter(null);
                activity.pDialog.dismiss();
                // Every JSONException ends here, including a malformed reply, not only an empty
                // one.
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

/*
 * Deletes one record by sending its h_id as a query parameter to delVillage.php and reports the
 * outcome with a toast. The h_id arrives as the first execute() argument, so callers must pass at
 * least one value, as AsyDataAnimal does. Progress is shown through DataAnimal's pDialog2, a field
 * separate from the pDialog used by the list loader.
 */
package com.example.samartjarates.vaccine;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyDel extends AsyncTask<String,Void,Void> {
    private final DataAnimal activity;
    /**
     * Written on the worker thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground returns.
     */
    boolean deleted;
    AsyDel(DataAnimal activity)
    {
        this.activity = activity;
    }
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.pDialog2 = new ProgressDialog(activity);
        activity.pDialog2.setMessage("กรุณารอซักครู่ ....");
        activity.pDialog2.show();
    }
    protected Void doInBackground(String...strings)
    {
        String url = activity.ip + "vaccine/ServiceAndroid/delVillage.php?h_id="+strings[0];
        OkHttpClient okHttpClient = new OkHttpClient();
        Request.Builder builder = new Request.Builder();
        Request request = builder.url(url).build();
        try
        {
            Response response = okHttpClient.newCall(request).execute();
            // deleted stays false on a non-2xx reply or an IOException.
            deleted = response.isSuccessful();
            // The body is read only to consume and close it. Its content is not checked, so any
            // 2xx reply counts as deleted.
            response.body().string();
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
        activity.pDialog2.dismiss();
        if(deleted)
        {
            Toast.makeText(activity.getApplicationContext(),"ลบรายการที่เลือกแล้ว",Toast.LENGTH_SHORT).show();
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(),"Server Error",Toast.LENGTH_SHORT).show();
        }
    }
}

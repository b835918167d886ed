/*
 * Loads one record's details for AddVaccine and writes them into its four labels. doInBackground
 * POSTs the activity's h_id as a form field to editVillage.php and keeps the body in r, and
 * onPostExecute parses it as a JSON array on the UI thread, prefixing each value with a fixed
 * caption before setting its TextView. activity.pDialog is shown in onPreExecute and dismissed on
 * every outcome.
 */
package com.example.samartjarates.vaccine;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyEditVillage extends AsyncTask<String,Void,String> {
    private final AddVaccine activity;
    String url;
    /**
     * r is both the value returned and the field onPostExecute checks, so the parameter s always
     * equals r.
     */
    String r;
    JSONArray jsonArray;
    JSONObject jsonObject;
    AsyEditVillage(AddVaccine activity)
    {
        this.activity = activity;
        url = activity.ip + "vaccine/ServiceAndroid/editVillage.php";
    }
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.pDialog = new ProgressDialog(activity);
        activity.pDialog.setMessage("กรุณารอซักครู่ ....");
        activity.pDialog.show();
    }
    protected String doInBackground(String...strings)
    {
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("h_id",activity.h_id)
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        try
        {
            Response response = okHttpClient.newCall(request).execute();
            if(response.isSuccessful())
            {
                // string() reads and closes the body, so only the failure branch closes the
                // response itself.
                r = response.body().string();
            }
            else
            {
                r = null;
                response.close();
            }
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return r;
    }
    @Override
    protected void onPostExecute(String s)
    {
        super.onPostExecute(s);
        if(r!=null)
        {
            try
            {
                jsonArray = new JSONArray(r);
                // Only the first element is used. An empty array throws JSONException, and the
                // dialog then closes with "Server Error".
                jsonObject = jsonArray.getJSONObject(0);
                // All four keys are read before any label is set, so a record missing one key
                // leaves every label unchanged.
                String name_number = jsonObject.getString("h_name_number");
                String name = jsonObject.getString("h_name");
                String moo = jsonObject.getString("h_moo");
                String name_private = jsonObject.getString("h_name_private");
                activity.t_name_number.setText("บ้านเลขที่ : "+name_number);
                activity.t_name.setText("ชื่อหมู่บ้าน : "+name);
                activity.t_moo.setText("หมู่ที่ : "+moo);
                activity.t_name_private.setText("เจ้าของบ้าน : "+name_private);
                activity.pDialog.dismiss();
            }
            catch (JSONException e)
            {
                activity.pDialog.dismiss();
                Toast.makeText(activity.getApplicationContext(),"Server Error",Toast.LENGTH_SHORT).show();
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

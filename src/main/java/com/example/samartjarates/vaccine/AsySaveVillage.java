/*
 * Submits a new record built from AddVillage's fields to saveVillage.php as a POST form. On a
 * parsed reply it shows the server's show_data message and opens DataAnimal for the same m_id.
 * onPreExecute shows activity.pDialog, doInBackground sends the form on the worker thread and
 * stores the body in r, and onPostExecute reads r on the UI thread. A transport failure, a non-2xx
 * status or a reply without show_data each end in the "Server Error" toast with the dialog closed.
 */
package com.example.samartjarates.vaccine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AsySaveVillage extends AsyncTask<String,Void,String> {
    private final AddVillage activity;
    String url;
    String r;
    JSONObject jo;
    AsySaveVillage(AddVillage activity)
    {
        this.activity = activity;
        url = activity.ip + "vaccine/ServiceAndroid/saveVillage.php";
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
                .add("m_id",activity.m_id)
                .add("name_number",activity.name_number)
                .add("name",activity.name)
                .add("moo",activity.moo)
                .add("tumbon",activity.tumbon)
                .add("aumphur",activity.aumphur)
                .add("province",activity.province)
                .add("name_private",activity.name_private)
                .add("number_dog",activity.number_dog)
                .add("number_mav",activity.number_mav)
                .add("number_ko",activity.number_ko)
                .add("number_kay",activity.number_kay)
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
                // string() consumes and closes the body, so no explicit close is needed here.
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
                // The reply must be a JSON object; an array or plain text throws here and reaches
                // the catch.
                jo = new JSONObject(r);
                String show_data = jo.getString("show_data");
                Toast.makeText(activity.getApplicationContext(),show_data,Toast.LENGTH_SHORT).show();
                Intent in = new Intent (activity,DataAnimal.class);
                // AsyDataAnimal builds its query from DataAnimal's m_id, and the value passed here
                // is the m_id just used for the save.
                in.putExtra("m_id",activity.m_id);
                activity.startActivity(in);
                // finish() is not called here, so AddVillage stays below DataAnimal on the back
                // stack.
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

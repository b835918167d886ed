/*
 * Saves the vaccine counts entered in AddVaccine by POSTing h_id and the four v_ fields to
 * saveVaccine.php, then shows the server's show_data message and goes back. It uses
 * activity.pDialog2 instead of pDialog, which AsyEditVillage uses on the same activity, so each
 * task keeps its own dialog reference. AddVaccineSaveListener starts it from a dialog button.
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

import org.json.JSONException;
import org.json.JSONObject;

public class AsyVaccine extends AsyncTask<String,Void,String> {
    private final AddVaccine activity;
    String url;
    String r;
    JSONObject jo;
    AsyVaccine(AddVaccine activity)
    {
        this.activity = activity;
        url = activity.ip + "vaccine/ServiceAndroid/saveVaccine.php";
    }
    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        activity.pDialog2 = new ProgressDialog(activity);
        activity.pDialog2.setMessage("กรุณารอซักครู่ ....");
        activity.pDialog2.show();
    }
    protected String doInBackground(String...strings)
    {
        OkHttpClient okHttpClient = new OkHttpClient();
        RequestBody requestBody = new FormBody.Builder()
                .add("h_id",activity.h_id)
                .add("v_dog",activity.v_dog)
                .add("v_mav",activity.v_mav)
                .add("v_ko",activity.v_ko)
                .add("v_kay",activity.v_kay)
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
                // string() reads the body fully and closes it.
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
                // The reply must be a JSON object with a show_data key; anything else throws and
                // reaches the catch.
                jo = new JSONObject(r);
                String show_data = jo.getString("show_data");
                Toast.makeText(activity.getApplicationContext(),show_data,Toast.LENGTH_SHORT).show();
                // Navigation happens only after a parsed reply. A malformed reply leaves the user
                // on the form with the dialog closed and "Server Error" shown.
                activity.onBackPressed();
                activity.pDialog2.dismiss();
            }
            catch (JSONException e)
            {
                activity.pDialog2.dismiss();
                Toast.makeText(activity.getApplicationContext(),"Server Error",Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        else
        {
            activity.pDialog2.dismiss();
            Toast.makeText(activity.getApplicationContext(),"Server Error",Toast.LENGTH_SHORT).show();
        }
    }
}

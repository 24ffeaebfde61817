/*
 * Offers a one-time survey. The button passes the JSON text of an asset file to the library's
 * SurveyActivity and waits for its result under request code 1337. A RESULT_OK with that code sets
 * SurveyComplete in prefs, logs the returned answers and thanks the user; after that the button
 * only shows a toast. The flag is set only in onActivityResult, so a survey left before the end
 * can be taken again.
 */
package com.selrivio.earnmoney.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidadvance.androidsurvey.SurveyActivity;
import com.earn.dailymoney.R;

import java.io.IOException;
import java.io.InputStream;

public class SurveyQusActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.adsLayout)
    RelativeLayout adsLayout;

    @BindView(R.id.get_extra_spin)
    ImageView getExtraSpin;
    @BindView(R.id.txtSurvy)
    Button txtSurvy;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.survey);
        ButterKnife.bind(this);
        if (isNetworkAvailable() && getLoginData().getShowAds() == 1) {
            MainActivity.interstitialAdManager.showAd(this);
            loadBanner(adsLayout);

        }

        txtSurvy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SurveyComplete defaults to false, so the survey stays open until one run returns
                // OK.
                if(!prefs.getBoolean("SurveyComplete",false)) {
                    Intent myIntent = new Intent(SurveyQusActivity.this, SurveyActivity.class);
                    // If the asset cannot be read, readAssetFile returns null and null is passed
                    // as the extra.
                    myIntent.putExtra("json_survey", readAssetFile("example_survey_2.json"));
                    startActivityForResult(myIntent, 1337);
                }else{
                    Toast.makeText(SurveyQusActivity.this, "You alredy part of survey!", Toast.LENGTH_SHORT).show();
            }
        }
        });
    }

    //Loads a json file from assets as a string
    private String readAssetFile(String inFile) {
        String tContents = "";



        try {
            InputStream stream = getAssets().open(inFile);

            // The value from available() is used as the asset's whole length, and one read fills
            // the buffer.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            tContents = new String(buffer, "UTF-8");


        }  catch (IOException e) {
            e.printStackTrace();
            // An IOException from open, read or close makes the method return null, not an empty
            // string.
            tContents = null;
        }
        return tContents;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both checks are needed: a cancelled survey returns another result code and leaves the
        // flag unset.
        if(resultCode == Activity.RESULT_OK && requestCode == 1337){
            prefs.putBoolean("SurveyComplete",true);
            // The answers arrive as a string extra named answers; here they are only logged, not
            // stored or sent.
            String answers = data.getExtras().getString("answers");
            Log.d("****", "****************** WE HAVE ANSWERS ******************");
            Log.v("ANSWERS JSON", answers);
            Log.d("****", "*****************************************************");



            AlertDialog.Builder builder = new AlertDialog.Builder(SurveyQusActivity.this);
            builder.setMessage("Thank you for taking the time to complete this survey.");

            builder.setCancelable(true);
            builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // cancel closes only the dialog; the activity stays open.
                    dialog.cancel();
                }
            });
            AlertDialog alert = builder.create();
            alert.show();

        }
    }



    @OnClick(R.id.back)
    public void onViewClicked() {
        onBackPressed();
    }
}

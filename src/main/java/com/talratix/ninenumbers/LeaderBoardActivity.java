/*
 * Shows the online leaderboard. One request fetches all score entries, the result is split by
 * level into three lists of text rows, and the easy list is shown first. The three buttons only
 * swap the list view's adapter to a list that is already built, so no further requests are made.
 * Rows are drawn by StripedArrayAdapter with alternating backgrounds.
 */
package com.talratix.ninenumbers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.talratix.ninenumbers.WS.IWsdl2CodeEvents;
import com.talratix.ninenumbers.WS.ScoreBoard;
import com.talratix.ninenumbers.WS.VectorScoreBoard;
import com.talratix.ninenumbers.WS.WS;

import java.util.ArrayList;

public class LeaderBoardActivity extends Activity {

    ListView lstLeader;
    ProgressDialog dialog;
    Button btnEasy, btnNormal, btnHard;

    /**
     * The lists start empty, so pressing a button before the download finishes shows an empty
     * list.
     */
    ArrayList<String> easyList = new ArrayList<String>();
    ArrayList<String> normalList = new ArrayList<String>();
    ArrayList<String> hardList = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leaderboard);

        lstLeader = findViewById(R.id.lst_leaderboard);

        btnEasy = findViewById(R.id.btn_easy);
        btnNormal = findViewById(R.id.btn_normal);
        btnHard = findViewById(R.id.btn_hard);

        btnEasy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EasyClicked();
            }
        });
        btnNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NormalClicked();
            }
        });

        btnHard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HardClicked();
            }
        });

        GetScoreBoard();

    }

    @Override
    protected void onDestroy() {
        // The progress dialog is dismissed if it is still up, so it does not outlive the activity
        // when the screen closes mid-download.
        if (dialog != null) dialog.dismiss();
        super.onDestroy();
    }

    private void EasyClicked() {
        // A new adapter is built over the list as it is now, so after a download the next press
        // shows the new data.
        StripedArrayAdapter adapter = new StripedArrayAdapter(getBaseContext(), easyList, android.R.layout.simple_list_item_1);
        lstLeader.setAdapter(adapter);
    }

    private void NormalClicked(){
        StripedArrayAdapter adapter = new StripedArrayAdapter(getBaseContext(), normalList, android.R.layout.simple_list_item_1);
        lstLeader.setAdapter(adapter);
    }

    private void HardClicked(){
        StripedArrayAdapter adapter = new StripedArrayAdapter(getBaseContext(), hardList, android.R.layout.simple_list_item_1);
        lstLeader.setAdapter(adapter);
    }

    private void GetScoreBoard() {

        WS ws = new WS(new IWsdl2CodeEvents() {


            @Override
            public void Wsdl2CodeStartedRequest() {
                // The dialog is created when the request starts and cancelled in the ended
                // callback.
                dialog = new ProgressDialog(LeaderBoardActivity.this);
                dialog.setMessage(getResources().getString(R.string.leaderboard_download));
                dialog.show();
            }

            @Override
            public void Wsdl2CodeFinished(String methodName, Object data) {

                // The result is cast to VectorScoreBoard and iterated as ScoreBoard entries.
                VectorScoreBoard sboard = (VectorScoreBoard) data;

                // New lists are made rather than cleared, so an adapter built earlier keeps its
                // old list until a button is pressed again.
                easyList = new ArrayList<>();
                normalList = new ArrayList<>();
                hardList = new ArrayList<>();

                for (ScoreBoard item : sboard) {
                    String tmpScore = (item.gameScore) + "";
                    // The score is padded with spaces to 15 characters: 1200 becomes "1200" plus
                    // 11 spaces, then a space and the user. Longer scores are not cut.
                    while (tmpScore.length() < 15) {
                        tmpScore = tmpScore + " ";
                    }

                    String tmpItem = tmpScore + " " + item.gameUser;

                    // Level 1 goes to easy and 2 to normal; every other value, including 0, goes
                    // to hard.
                    if (item.gameLevel == 1) easyList.add(tmpItem);
                    else if (item.gameLevel == 2) normalList.add(tmpItem);
                    else hardList.add(tmpItem);
                }

                // Once the lists are filled, the easy list is shown without a button press.
                EasyClicked();
            }

            @Override
            public void Wsdl2CodeFinishedWithException(Exception ex) {

            }

            @Override
            public void Wsdl2CodeEndedRequest() {
                dialog.cancel();
            }
        });

        try {
            ws.GetScoreBoardAsync("YOUR_SERVICE_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private class StripedArrayAdapter extends ArrayAdapter {

        public StripedArrayAdapter(Context context, ArrayList<String> data, int layoutId) {
            // Passing 0 as the text view id makes ArrayAdapter treat the whole row layout as a
            // TextView, which fits simple_list_item_1.
            super(context, layoutId, 0, data);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = super.getView(position, convertView, parent);

            // Odd positions get the first colour, and even ones, starting with row 0, get the
            // second; both have an alpha of 100 out of 255.
            if (position % 2 == 1) {
                v.setBackgroundColor(Color.argb(100, 241, 228, 172));
            } else {
                v.setBackgroundColor(Color.argb(100, 193, 216, 47));
            }

            return v;
        }
    }
}

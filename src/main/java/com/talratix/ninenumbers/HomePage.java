/*
 * Runs the game's home screen: it starts one of four game modes in MainActivity, opens the
 * how-to-play and leaderboard screens, and manages a username that is kept in shared preferences
 * and registered with a web service. Game starts and leaderboard opens are mixed with a
 * full-screen ad; when an ad closes, the listener loads the next one and, if a game button set it
 * off, repeats that button's click so the game opens afterwards. On create the saved name is read
 * only when the network is up, and an empty name opens the registration dialog. The create and
 * change dialogs share the input field, which their OK handlers read and check before calling the
 * service. The service callbacks show and close a progress dialog held in pd.
 */
package com.talratix.ninenumbers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.talratix.ninenumbers.WS.IWsdl2CodeEvents;
import com.talratix.ninenumbers.WS.WS;
import com.talratix.ninenumbers.custom.Utils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;

public class HomePage extends Activity {

    /**
     * One ad object is reused for every show; a fresh load is requested after each close and on
     * create.
     */
    InterstitialAd mInterstitialAd;
    Button btnEasy, btnNormal, btnHard, btnContinue;
    ProgressDialog pd;
    EditText input;
    String username = "";
    /**
     * The last game button that made an ad show. onAdClosed clicks it again so the game still
     * opens, and it stays set until another such click replaces it.
     */
    Button tmpClicked;
    int adCount = 0;
    /**
     * True when the ad was shown from onResume rather than by a game click, so closing it starts
     * no game. It goes back to false only when a game click shows an ad.
     */
    boolean fromBackClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // Both ad loads start here so that an ad may already be ready by the first click.
        requestNewInterstitial();
        requestNewBanner();

        ImageView imgHowToPlay = findViewById(R.id.imgHowToPlay);
        imgHowToPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NineNumbersApplication.tracker().send(new HitBuilders.EventBuilder("AnaEkran", "Open")
                        .setAction("HowToPlayClicked")
                        .setLabel("How To Play Opened")
                        .build());
                Intent mainIntent = new Intent(getBaseContext(), HowToPlay.class);
                startActivity(mainIntent);
            }
        });


        ImageView imgProfile = findViewById(R.id.imgProfile);
        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NineNumbersApplication.tracker().send(new HitBuilders.EventBuilder("AnaEkran", "Open")
                        .setAction("UserNameClicked")
                        .setLabel("Username Change")
                        .build());
                ProfileClicked();
            }
        });

        Button btnLeaderboard = findViewById(R.id.btnLeaderBoard);
        btnLeaderboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When an ad is loaded, this click shows the ad instead of opening the
                // leaderboard, and closing it runs through onAdClosed below. With no ad ready, the
                // leaderboard opens at once.
                if (mInterstitialAd.isLoaded()) mInterstitialAd.show();
                else {
                    Intent mainIntent = new Intent(getBaseContext(), LeaderBoardActivity.class);
                    startActivity(mainIntent);
                }
            }
        });


        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                // The next ad is loaded right away so that a later isLoaded check can succeed.
                requestNewInterstitial();
                // The click is repeated only for an ad a game button set off; an ad from onResume
                // just closes.
                if (!fromBackClick && tmpClicked != null) {
                    tmpClicked.performClick();
                    fromBackClick = false;
                }
            }
        });

        btnEasy = findViewById(R.id.btnEasy);
        btnNormal = findViewById(R.id.btnNormal);
        btnHard = findViewById(R.id.btnHard);
        btnContinue = findViewById(R.id.btnContinue);

        btnEasy.setOnClickListener(openGame);
        btnNormal.setOnClickListener(openGame);
        btnHard.setOnClickListener(openGame);
        btnContinue.setOnClickListener(openGame);

        // This must run after btnContinue is found, because it sets that button's visibility.
        CheckContinue();

        // The name is read and registration offered only when online; offline, username stays
        // empty and is passed empty to the game.
        if (NetworkUtil.isConnected(getBaseContext())) {
            GetUserName();
            if (username.isEmpty()) CreateUser();
        }

        NineNumbersApplication.tracker().send(new HitBuilders.EventBuilder("AnaEkran", "Open")
                .setLabel("HomePage")
                .build());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // reportActivityStart and reportActivityStop are called as a pair so Google Analytics can
        // track this screen's visible time.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    private void requestNewBanner() {
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
        mAdView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NineNumbersApplication.tracker().send(new HitBuilders.EventBuilder("AnaEkran", "Open")
                        .setAction("Banner Clicked")
                        .setLabel("Banner Clicked")
                        .build());
            }
        });
    }

    @Override
    protected void onResume() {
        // Refreshing here updates the Continue button after returning from a game that may have
        // saved or cleared its state.
        CheckContinue();
        // When Utils.backAdCount is above 1 (at least 2) it is reset to 0, and a loaded ad is
        // shown and marked fromBackClick. If no ad is loaded, the counter is still reset and
        // nothing is shown.
        if (Utils.backAdCount > 1) {
            Utils.backAdCount = 0;
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
                fromBackClick = true;
            }
        }
        super.onResume();
    }

    final View.OnClickListener openGame = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String gametype = "";

            // The view's tag text picks the mode; any tag other than the four cases leaves
            // gametype empty.
            switch (v.getTag().toString()) {
                case "btnEasy":
                    gametype = "easy";
                    break;
                case "btnNormal":
                    gametype = "normal";
                    break;
                case "btnHard":
                    gametype = "hard";
                    break;
                case "btnContinue":
                    gametype = "continue";
                    break;
            }

            // Each click counts; a game button only shows an ad once adCount exceeds 5. Otherwise,
            // or if no ad is loaded yet, the game opens at once. The button is kept in tmpClicked
            // so onAdClosed can repeat the click.
            adCount++;
            // Example: with adCount at 5, the sixth click makes it 6, resets it to 0 and shows the
            // ad. On close, the repeated click raises it to 1, which is not above 5, so the game
            // opens.
            if (adCount > 5) {
                adCount = 0;

                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    fromBackClick = false;
                    tmpClicked = (Button) v;
                } else openGame(gametype);
            } else openGame(gametype);
        }
    };

    private void ProfileClicked() {
        // This replaces the shared input field, so UserNameChange reads the box from this dialog.
        input = new EditText(this);
        // The title shows the current name, which may be empty if none was ever registered.
        String title = getResources().getString(R.string.username_title) + " : " + username;

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false).setTitle(title).setMessage(getResources().getString(R.string.userprofil_message2)).setView(input)
                .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    // This empty listener only makes the builder create the button; the real
                    // handler is attached after show().
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.cancel();
            }
        });

        AlertDialog alertDialog = alert.create();
        alertDialog.show();
        // getButton returns the button only after show(). Setting a listener on it directly keeps
        // the dialog open when the check fails, whereas a builder listener would dismiss it on any
        // press.
        Button theButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        theButton.setOnClickListener(new UserNameChange(alertDialog));

    }

    private void CreateUser() {
        // As in ProfileClicked, a new box replaces the shared input field, and UserNameCreate
        // reads it.
        input = new EditText(this);
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false).setTitle(getResources().getString(R.string.username_title)).setMessage(getResources().getString(R.string.username_message)).setView(input)
                .setPositiveButton(getResources().getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).setNegativeButton(getResources().getString(R.string.btn_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Cancelling leaves username empty, so this dialog comes back the next time this
                // screen is created while online.
                dialog.cancel();
                Toast.makeText(getBaseContext(), getResources().getString(R.string.username_error), Toast.LENGTH_LONG).show();
            }
        });

        final AlertDialog alertDialog = alert.create();
        alertDialog.show();
        Button theButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        theButton.setOnClickListener(new UserNameCreate(alertDialog));
    }

    class UserNameCreate implements View.OnClickListener {
        private final Dialog dialog;

        public UserNameCreate(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            // Names shorter than 3 characters are rejected and the dialog stays open: "ab" gets
            // the error, "abc" goes on. Spaces count toward the length.
            if (input.getText().toString().length() < 3) {
                input.setError(getString(R.string.username_check));
            } else {
                // The progress dialog stays up until CheckUserName's ended callback dismisses it.
                dialog.dismiss();
                pd = new ProgressDialog(HomePage.this);
                pd.setTitle(getResources().getString(R.string.username_title));
                pd.setMessage(getResources().getString(R.string.username_control));
                pd.show();
                CheckUserName(input.getText().toString());
            }
        }
    }

    class UserNameChange implements View.OnClickListener {
        private final Dialog dialog;

        public UserNameChange(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {

            // Same length rule as registration: under 3 characters shows the error and keeps the
            // dialog open.
            if (input.getText().toString().length() < 3) {
                input.setError(getString(R.string.username_check));
            } else {
                // The service reports through these callbacks: started, then either finished or
                // exception, then ended.
                WS ser = new WS(new IWsdl2CodeEvents() {
                    @Override
                    public void Wsdl2CodeStartedRequest() {
                        pd = new ProgressDialog(HomePage.this);
                        pd.setTitle(getResources().getString(R.string.username_title));
                        pd.setMessage(getResources().getString(R.string.userprofil_changing));
                        pd.show();
                    }

                    @Override
                    public void Wsdl2CodeFinished(String methodName, Object data) {
                        // The service result is read as an int code: -1 means the name is taken, 1
                        // means it changed, and any other value counts as an error.
                        int sonuc = (int) data;
                        switch (sonuc) {
                            case -1:
                                // The dialog is left open so another name can be tried.
                                Toast.makeText(HomePage.this, getResources().getString(R.string.username_exist), Toast.LENGTH_LONG).show();
                                break;
                            case 1:
                                Toast.makeText(HomePage.this, getResources().getString(R.string.userprofil_changed), Toast.LENGTH_LONG).show();
                                // The in-memory name is set first, because SaveUserName writes the
                                // field.
                                username = input.getText().toString();
                                SaveUserName();
                                dialog.cancel();
                                break;
                            default:
                                Toast.makeText(HomePage.this, getResources().getString(R.string.userprofil_error), Toast.LENGTH_LONG).show();
                                dialog.cancel();
                                break;
                        }


                    }

                    @Override
                    public void Wsdl2CodeFinishedWithException(Exception ex) {
                        Toast.makeText(HomePage.this, getResources().getString(R.string.userprofil_error), Toast.LENGTH_LONG).show();
                        dialog.cancel();
                    }

                    @Override
                    public void Wsdl2CodeEndedRequest() {
                        // pd is cancelled after every outcome; it was created in the started
                        // callback.
                        pd.cancel();
                    }
                });

                try {
                    // The service gets the current name and the requested new one.
                    ser.ChangeUsernameAsync("YOUR_SERVICE_KEY", username, input.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    private void SaveUserName() {
        // "YediKareUser" holds only the name. It is kept apart from the "YediKare" preferences
        // that CheckContinue reads.
        SharedPreferences preferences = getSharedPreferences("YediKareUser", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("username", username);
        // apply writes in the background; the username field already holds the new value for this
        // session.
        editor.apply();
    }

    private void GetUserName() {
        SharedPreferences preferences = getSharedPreferences("YediKareUser", MODE_PRIVATE);
        // An empty default means no user is registered yet, which makes onCreate open CreateUser.
        username = preferences.getString("username", "");
    }

    private void CheckContinue() {
        SharedPreferences preferences = getSharedPreferences("YediKare", MODE_PRIVATE);
        // A nonzero "num" means a saved game exists; a missing key reads as 0 and hides the
        // button.
        int act = preferences.getInt("num", 0);
        if (act != 0) {
            btnContinue.setVisibility(View.VISIBLE);
        } else {
            btnContinue.setVisibility(View.GONE);
        }
    }

    /**
     * The progress dialog shown by UserNameCreate is dismissed in Wsdl2CodeEndedRequest whatever
     * the outcome. username takes the name only once the server has registered it.
     */
    private void CheckUserName(final String name) {
        WS ser = new WS(new IWsdl2CodeEvents() {

            @Override
            public void Wsdl2CodeStartedRequest() {

            }

            @Override
            public void Wsdl2CodeFinished(String methodName, Object data) {
                int sonuc = (int) data;
                // Only result 1 stores the name. Any other code shows the taken message and
                // reopens the dialog, so registration repeats until it succeeds or is cancelled.
                if (sonuc == 1) {
                    username = name;
                    SaveUserName();
                } else {
                    Toast.makeText(getBaseContext(), getResources().getString(R.string.username_exist), Toast.LENGTH_LONG).show();
                    CreateUser();
                }
            }

            @Override
            public void Wsdl2CodeFinishedWithException(Exception ex) {
                // A failed request only shows a message and does not reopen the dialog, so
                // username stays empty.
                Toast.makeText(getBaseContext(), getResources().getString(R.string.username_exist), Toast.LENGTH_LONG).show();
            }

            @Override
            public void Wsdl2CodeEndedRequest() {
                // pd was created by UserNameCreate before this request started.
                pd.dismiss();
            }
        });

        try {
            ser.SetUserAsync("YOUR_SERVICE_KEY", name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This opens the game with the chosen mode and the current username; the name may be empty.
     */
    private void openGame(String gametype) {
        //Start Google Analytics
        NineNumbersApplication.tracker().send(new HitBuilders.EventBuilder("AnaEkran", "Open")
                .setAction("Game Start")
                .setLabel(gametype)
                .build());

        Intent mainIntent = new Intent(getBaseContext(), MainActivity.class);
        mainIntent.putExtra("gameType", gametype);
        mainIntent.putExtra("username", username);
        startActivity(mainIntent);
    }
}

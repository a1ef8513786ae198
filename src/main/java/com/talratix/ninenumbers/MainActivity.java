/*
 * Runs one round of the number-swapping puzzle. onCreate reads the level and user from the intent,
 * resends any scores kept earlier, then either restores a paused round or picks a new one through
 * NewGame, which may download games first. StartGame or RestoreGame fill solution and numbers, and
 * ShowBoard paints them and starts the one-second tick. Each tap or joker goes through Swap and
 * then CheckFinish, which scores the round, records the best per level and hands the result to
 * SendScore. The arrays, the counters and the playing flag are the state every step reads, and
 * onPause writes them to preferences while a round is open.
 */
package com.talratix.ninenumbers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.talratix.ninenumbers.WS.IWsdl2CodeEvents;
import com.talratix.ninenumbers.WS.VectorGames;
import com.talratix.ninenumbers.WS.WS;
import com.talratix.ninenumbers.custom.Utils;
import com.talratix.ninenumbers.database.Database;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * The 7x7 board. Some cells hold each other's numbers; swapping them back into place solves the
 * game. Level 1 easy, 2 normal, 3 hard; any other game type plays as easy.
 */
public class MainActivity extends Activity {

    Database db;
    String username;
    ProgressDialog pd;
    TextView[] cells = new TextView[49];
    TextView txtMoveCount, txtJokerCount, txtTimerCount, txtGameScore;
    Button btnJoker;

    /**
     * solution is the finished board and numbers is what is shown, both indexed 0..48 row by row;
     * only Swap changes numbers, by exchanging entries, so it always holds the same values as
     * solution.
     */
    int[] solution, numbers;
    int level, gameId, moves, jokers, usedJokers, seconds;
    /**
     * Index of the cell picked as the first half of a swap, or -1 when no cell is picked.
     */
    int selected = -1;
    /**
     * True from ShowBoard until CheckFinish finds the board solved; taps, jokers, the resumed
     * timer and the save in onPause all check it.
     */
    boolean playing = false;

    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Adds one second and re-posts itself, so the clock keeps running until
            // removeCallbacks in onPause or CheckFinish.
            seconds++;
            UpdateHeader();
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        db = new Database(this, null, 1);
        String gameType = getIntent().getStringExtra("gameType");
        username = getIntent().getStringExtra("username");
        // Any type other than normal or hard, continue included, gives 1; a restored round then
        // overwrites level with the saved one.
        level = "normal".equals(gameType) ? 2 : "hard".equals(gameType) ? 3 : 1;

        txtMoveCount = findViewById(R.id.txtMoveCount);
        txtJokerCount = findViewById(R.id.txtJokerCount);
        txtTimerCount = findViewById(R.id.txtTimerCount);
        txtGameScore = findViewById(R.id.txtGameScore);
        btnJoker = findViewById(R.id.btnJoker);
        btnJoker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UseJoker();
            }
        });
        for (int i = 0; i < 49; i++) {
            final int index = i;
            // R gives txt01 .. txt49 consecutive ids, row by row.
            cells[i] = findViewById(R.id.txt01 + i);
            cells[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CellClicked(index);
                }
            });
        }

        boolean online = NetworkUtil.isConnected(this);
        // Kept scores are deleted before they are resent, so one that fails again is stored once
        // by KeepScore instead of beside its old copy.
        if (online && db.IsScoreTableHasMember()) {
            ArrayList<Database.ScoreClass> scores = db.GetScores();
            db.DeleteScores();
            for (Database.ScoreClass score : scores) SendScore(score);
        }
        // A continue request with nothing saved falls back to a new game of level 1.
        if (!("continue".equals(gameType) && RestoreGame())) NewGame(online);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onCreate has already started the timer through ShowBoard; StartTimer clears the pending
        // tick first, so this second start doesn't double the clock speed.
        if (playing) StartTimer();
    }

    /**
     * An unfinished game is kept in the "YediKare" preferences, with "num" = 1, for Continue.
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Stopping the tick here means time spent away from the screen isn't counted.
        handler.removeCallbacks(tick);
        if (playing) {
            getSharedPreferences("YediKare", MODE_PRIVATE).edit().putInt("num", 1)
                    .putString("solution", Arrays.toString(solution))
                    .putString("numbers", Arrays.toString(numbers))
                    .putInt("level", level).putInt("gameId", gameId).putInt("moves", moves)
                    .putInt("jokers", jokers).putInt("usedJokers", usedJokers).putInt("seconds", seconds)
                    .apply();
        }
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage(getString(R.string.game_exit))
                .setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utils.backAdCount++;
                        finish();
                    }
                }).setNegativeButton(getString(R.string.btn_cancel), null).show();
    }

    /**
     * Plays a stored unplayed game; with none, fetches new ones online, else replays a played one.
     */
    private void NewGame(boolean online) {
        if (db.getUnplayedGameCount() > 0) {
            int[] game = db.SelectGameData();
            // The game is marked played before it is shown, so the next new game takes another
            // one.
            db.PlayedGameData(db.gameId);
            StartGame(game, db.gameId);
        } else if (online) {
            DownloadGames();
        } else if (db.getGameCount() > 0) {
            int[] game = db.SelectPlayedGameData();
            StartGame(game, db.gameId);
        } else {
            ShowEndDialog(getString(R.string.game_notfound), getString(R.string.game_notfound_message));
        }
    }

    private void DownloadGames() {
        WS ws = new WS(new IWsdl2CodeEvents() {
            @Override
            public void Wsdl2CodeStartedRequest() {
                pd = new ProgressDialog(MainActivity.this);
                pd.setMessage(getString(R.string.game_creating));
                pd.setCancelable(false);
                pd.show();
            }

            @Override
            public void Wsdl2CodeFinished(String methodName, Object data) {
                // Calling NewGame with online false means an answer that adds no games falls
                // through to a played game or the not-found dialog instead of downloading again.
                db.InsertOkumaData((VectorGames) data);
                NewGame(false);
            }

            @Override
            public void Wsdl2CodeFinishedWithException(Exception ex) {
                // A failed download takes the same offline path.
                NewGame(false);
            }

            @Override
            public void Wsdl2CodeEndedRequest() {
                // Ended runs after Finished, so the progress dialog stays up until NewGame has
                // started the game.
                pd.dismiss();
            }
        });
        // Asks only for games newer than the last stored id.
        ws.GetGamesAsync(Utils.webServiceCode, db.getLastGameID());
    }

    /**
     * Easy moves 9 cells, normal 12, hard 15, never the centre: each takes the number of the next
     * one, so every one of them is wrong.
     */
    private void StartGame(int[] game, int id) {
        solution = game;
        numbers = game.clone();
        gameId = id;
        // 3 jokers on easy, 2 on normal, 1 on hard.
        jokers = 4 - level;
        ArrayList<Integer> places = new ArrayList<>();
        // Cell 24 is the centre of the 7x7 board (row 3, column 3); leaving it out keeps it always
        // right.
        for (int i = 0; i < 49; i++) if (i != 24) places.add(i);
        Collections.shuffle(places);
        int count = 6 + 3 * level;
        // Example on easy: count is 9, so the first nine shuffled places form a ring in which
        // place k gets the solution number of place k+1 and the ninth gets the first's; with
        // distinct numbers that ring takes eight fixing swaps.
        for (int i = 0; i < count; i++) numbers[places.get(i)] = solution[places.get((i + 1) % count)];
        ShowBoard();
    }

    private boolean RestoreGame() {
        SharedPreferences preferences = getSharedPreferences("YediKare", MODE_PRIVATE);
        // "num" is 1 only from the onPause of an open round until that round is finished; 0 or a
        // missing key means there is nothing to continue.
        if (preferences.getInt("num", 0) == 0) return false;
        solution = ToNumbers(preferences.getString("solution", ""));
        numbers = ToNumbers(preferences.getString("numbers", ""));
        level = preferences.getInt("level", 1);
        gameId = preferences.getInt("gameId", 0);
        moves = preferences.getInt("moves", 0);
        jokers = preferences.getInt("jokers", 0);
        usedJokers = preferences.getInt("usedJokers", 0);
        seconds = preferences.getInt("seconds", 0);
        ShowBoard();
        return true;
    }

    /**
     * Reads back the text of Arrays.toString.
     */
    private static int[] ToNumbers(String text) {
        // Strips the brackets and splits on ", ": "[3, 1, 2]" gives 3, 1, 2.
        String[] parts = text.substring(1, text.length() - 1).split(", ");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) result[i] = Integer.parseInt(parts[i]);
        return result;
    }

    private void ShowBoard() {
        for (int i = 0; i < 49; i++) {
            cells[i].setText(String.valueOf(numbers[i]));
            // The centre keeps its own background; other cells are marked wrong where they differ
            // from the solution.
            cells[i].setBackgroundResource(i == 24 ? R.drawable.txt_center
                    : numbers[i] != solution[i] ? R.drawable.txt_wrong : R.drawable.txt_default);
        }
        // Best score for this level, kept under "best1", "best2" or "best3" and written by
        // CheckFinish.
        txtGameScore.setText(String.valueOf(getSharedPreferences("YediKare", MODE_PRIVATE).getInt("best" + level, 0)));
        btnJoker.setEnabled(jokers > 0);
        UpdateHeader();
        playing = true;
        StartTimer();
    }

    private void StartTimer() {
        // Removing first keeps one pending tick however many times this is called.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
    }

    private void UpdateHeader() {
        txtMoveCount.setText(String.valueOf(moves));
        txtJokerCount.setText(String.valueOf(jokers));
        // Example: 125 seconds shows 02:05.
        txtTimerCount.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * A wrong cell is selected, unselected, or swapped with the selected one; a cell in place
     * can't be selected.
     */
    private void CellClicked(int index) {
        // This also ignores the centre, which never moves and so always matches.
        if (!playing || numbers[index] == solution[index]) return;
        if (selected == -1) {
            selected = index;
            cells[index].setBackgroundResource(R.drawable.txt_selected);
        } else if (selected == index) {
            selected = -1;
            cells[index].setBackgroundResource(R.drawable.txt_wrong);
        } else {
            // Any two wrong cells can be swapped, and the tap counts as one move even if neither
            // cell ends right.
            Swap(selected, index);
            selected = -1;
            moves++;
            UpdateHeader();
            CheckFinish();
        }
    }

    /**
     * Puts the right number into the selected cell, or else the first wrong one, without a move.
     */
    private void UseJoker() {
        if (!playing || jokers == 0) return;
        int wrong = selected;
        // Scans from 0 for a wrong cell; one exists whenever playing is true, since CheckFinish
        // clears playing once every cell is right.
        for (int i = 0; wrong == -1; i++) if (numbers[i] != solution[i]) wrong = i;
        int right = 0;
        while (numbers[right] != solution[wrong]) right++;
        selected = -1;
        Swap(wrong, right);
        // A joker adds no move, but each used one costs 100 points in Score.
        jokers--;
        usedJokers++;
        btnJoker.setEnabled(jokers > 0);
        UpdateHeader();
        CheckFinish();
    }

    private void Swap(int first, int second) {
        int number = numbers[first];
        numbers[first] = numbers[second];
        numbers[second] = number;
        for (int i : new int[]{first, second}) {
            cells[i].setText(String.valueOf(numbers[i]));
            // Only the two swapped cells are repainted; a cell that becomes right can no longer be
            // tapped.
            cells[i].setBackgroundResource(numbers[i] == solution[i] ? R.drawable.txt_correct : R.drawable.txt_wrong);
        }
    }

    private void CheckFinish() {
        // Runs after every swap and returns at the first cell still wrong.
        for (int i = 0; i < 49; i++) if (numbers[i] != solution[i]) return;
        playing = false;
        // Stopping the clock here fixes the seconds that go into the score.
        handler.removeCallbacks(tick);
        btnJoker.setEnabled(false);
        for (TextView cell : cells) cell.setBackgroundResource(R.drawable.txt_complete);

        Database.ScoreClass result = db.new ScoreClass();
        result.gameID = gameId;
        result.gameLevel = level;
        result.gameMove = moves;
        result.gameCompletedTime = seconds;
        result.gameJokerCount = usedJokers;
        result.gamePlayedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        int score = Score(result);

        SharedPreferences preferences = getSharedPreferences("YediKare", MODE_PRIVATE);
        // Clearing "num" ends the saved round, so Continue is no longer offered.
        SharedPreferences.Editor editor = preferences.edit().putInt("num", 0);
        if (score > preferences.getInt("best" + level, 0)) {
            editor.putInt("best" + level, score);
            txtGameScore.setText(String.valueOf(score));
            Toast.makeText(this, getString(R.string.game_best_score), Toast.LENGTH_LONG).show();
        }
        editor.apply();

        // The best score is already stored, so a failed send still leaves it in place.
        SendScore(result);
        ShowEndDialog(getString(R.string.game_finish), getString(R.string.game_finish_message, score));
    }

    static int Score(Database.ScoreClass result) {
        // Example: level 2, 11 moves, 90 seconds and 1 joker give 2000 - 110 - 90 - 100 = 1700; a
        // result below zero becomes 0.
        return Math.max(0, 1000 * result.gameLevel - 10 * result.gameMove - result.gameCompletedTime
                - 100 * result.gameJokerCount);
    }

    /**
     * Offline, on an error or on an answer other than 1, the score is kept to be sent later.
     */
    private void SendScore(final Database.ScoreClass result) {
        if (!NetworkUtil.isConnected(this)) {
            KeepScore(result);
            return;
        }
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.send_score));
        WS ws = new WS(new IWsdl2CodeEvents() {
            @Override
            public void Wsdl2CodeStartedRequest() {
                dialog.show();
            }

            @Override
            public void Wsdl2CodeFinished(String methodName, Object data) {
                // The service answers an int; 1 means the score arrived, and anything else keeps
                // it.
                if ((int) data != 1) KeepScore(result);
            }

            @Override
            public void Wsdl2CodeFinishedWithException(Exception ex) {
                KeepScore(result);
            }

            @Override
            public void Wsdl2CodeEndedRequest() {
                dialog.dismiss();
            }
        });
        // Only the derived score is sent; KeepScore stores the raw counts and time, so the score
        // can be derived again when onCreate resends it.
        ws.SendScoreAsync(Utils.webServiceCode, username, result.gameID, result.gameLevel, Score(result));
    }

    private void KeepScore(Database.ScoreClass result) {
        db.InsertScoreData(result.gameID, result.gameLevel, result.gameMove, result.gameCompletedTime,
                result.gameJokerCount, result.gamePlayedTime);
        Toast.makeText(this, getString(R.string.score_didnotsend), Toast.LENGTH_LONG).show();
    }

    private void ShowEndDialog(String title, String message) {
        new AlertDialog.Builder(this).setCancelable(false).setTitle(title).setMessage(message)
                .setPositiveButton(getString(R.string.btn_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }
}

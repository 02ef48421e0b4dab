/*
 * Hosts a three-page swipe pager linked to a tab strip, hides the action bar, and restyles each
 * tab when it is selected or left. The pager must be wired to the tabs before icons are set,
 * because setupWithViewPager builds the tabs from the adapter. The listener callbacks share
 * tabPosition, and buttonSound reads soundId, so soundId is assigned before each call.
 */
package com.misatia.mathflashcards;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    int tabPosition; //tab icon clicked by user
    TabLayout tabs; //Tabs

    public void closeActionBar(){
        getSupportActionBar().hide();
    }

    MediaPlayer mediaPlayer;
    String soundId; //button sound id

    TextToSpeech textToSpeech;
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //Open Activity
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab_layout);

        //Tabs
        tabs = (TabLayout) findViewById(R.id.tabs);
        ViewPager pager = (ViewPager) findViewById(R.id.pager);

        TabsPagerAdapter adapter = new TabsPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so with three tabs no
        // page is torn down when switching.
        pager.setOffscreenPageLimit(3);

        tabs.setupWithViewPager(pager);
        setUpTabIcon();
        closeActionBar();

        //Tab Listener
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Stored so the other two callbacks can pick the matching icon; a selected tab
                // gets its yellow icon, a text label and the tab sound.
                tabPosition = tab.getPosition();

                if (tabPosition == 0){
                    tab.setIcon(R.drawable.menu_yellow);
                    tab.setText("Menu");
                    soundId = "tab_sound";
                    buttonSound();
                }
                if (tabPosition == 1){
                    tab.setIcon(R.drawable.settings_yellow);
                    tab.setText("Settings");
                    soundId = "tab_sound";
                    buttonSound();
                }
                if (tabPosition == 2){
                    tab.setIcon(R.drawable.image_about_yellow);
                    tab.setText("About");
                    soundId = "tab_sound";
                    buttonSound();
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Uses the stored tabPosition rather than tab.getPosition(), so the plain icon and
                // empty label follow whichever index was last recorded as selected.
                if (tabPosition == 0){
                    tab.setIcon(R.mipmap.menu);
                    tab.setText("");
                }
                if (tabPosition == 1){
                    tab.setIcon(R.mipmap.ic_settings);
                    tab.setText("");
                }
                if (tabPosition == 2){
                    tab.setIcon(R.mipmap.about);
                    tab.setText("");
                }
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Restores the highlighted look without playing the sound.
                if (tabPosition == 0){
                    tab.setIcon(R.drawable.menu_yellow);
                    tab.setText("Menu");
                }
                if (tabPosition == 1){
                    tab.setIcon(R.drawable.settings_yellow);
                    tab.setText("Settings");
                }
                if (tabPosition == 2){
                    tab.setIcon(R.drawable.image_about_yellow);
                    tab.setText("About");
                }
            }

        });

    }

    public void setUpTabIcon(){
        int[] tabIcon = {
                R.drawable.menu_yellow,
                R.mipmap.ic_settings,
                R.mipmap.about
        };
        // Indexes tabIcon by tab position, so at most three tabs are expected; tab 0 starts with
        // its yellow icon, the look onTabSelected gives a chosen tab.
        for(int i=0; i < tabs.getTabCount(); i++){
            tabs.getTabAt(i).setIcon(tabIcon[i]);
        }
    }

    public void buttonSound(){
        String sound = null;
        // Only "tab_sound" maps to a resource name, which getIdentifier looks up among this
        // package's raw resources.
        if(soundId.equals("tab_sound")){
            sound = "tab_sound";
        }
        // A new player is created on every call and the field keeps the latest one; each player
        // releases itself when playback completes.
        mediaPlayer = MediaPlayer.create(this,
                getResources().getIdentifier(sound, "raw", "com.misatia.mathflashcards"));
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
    }
}

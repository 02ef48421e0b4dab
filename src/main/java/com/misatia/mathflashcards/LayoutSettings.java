/*
 * Opens a screen that only shows the layout settings view, with no behaviour of its own.
 */
package com.misatia.mathflashcards;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class LayoutSettings extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_settings);
    }
}

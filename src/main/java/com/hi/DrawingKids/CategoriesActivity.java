/*
 * Only attaches a click handler to the layout's list; this code sets no adapter, and the tapped
 * row's toString() text is the one value passed on, as the CategoryTitle extra of the intent that
 * starts SelectImageActivity.
 */
package com.hi.DrawingKids;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Lists the categories that SelectImageActivity knows; a tap opens that category's pictures.
 */
public class CategoriesActivity extends AdsBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        ListView listView = findViewById(R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent localIntent = new Intent(getApplicationContext(), SelectImageActivity.class);
                // With ChoosingTest's list, row position 2 gives "Car", which the grid then shows
                // as its title.
                localIntent.putExtra("CategoryTitle", parent.getItemAtPosition(position).toString());
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(localIntent);
            }
        });
    }
}

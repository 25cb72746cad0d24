/*
 * Custom card view that, once its XML children are inflated, finds the header image, inner card
 * and title by id and keeps them in public fields. Getters and setters read or replace those
 * references. The description view is only filled in through its setter, so it stays null
 * otherwise.
 */
package app.beer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.beer.R;

public final class DetailsLayout extends CardView {
    public CardView cardViewContainer;
    public ImageView background;
    public TextView textViewTitle;
    public TextView textViewDescription;

    public DetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // Lookups must wait until inflation ends, when the children exist; a missing id leaves the
        // field null.
        background = findViewById(R.id.headerImage);
        cardViewContainer = findViewById(R.id.initialTvholder);
        textViewTitle = findViewById(R.id.title);
    }


    /**
     * Copies one string into both text views, skipping any view that is null.
     */
    private final void setData(String s) {
        if(textViewTitle!=null)
            textViewTitle.setText(s);
        if(textViewDescription!= null)
            textViewDescription.setText(s);
    }

    public final CardView getCardViewContainer() {
        return cardViewContainer;
    }

    public final void setCardViewContainer(CardView view) {
        cardViewContainer = view;
    }

    public final ImageView getImageViewPlaceDetails() {
        return background;
    }

    public final void setImageViewPlaceDetails(ImageView view) {
        background = view;
    }

    public final TextView getTextViewDescription() {
        return textViewDescription;
    }

    public final void setTextViewDescription(TextView view) {
        textViewDescription = view;
    }


    public final TextView getTextViewTitle() {
        return textViewTitle;
    }

    public final void setTextViewTitle(TextView view) {
        textViewTitle = view;
    }
}

/*
 * A popup that shows a list of strings and reports which one is tapped. The constructor inflates a
 * layout containing a RecyclerView and backs it with a QuickActionAdapter, a vertical linear
 * layout and dividers, then fixes the popup's width. Each string passed to selectAction is handed
 * to the adapter as a row. A tap on a row closes the popup, then passes the string to the listener
 * set with setOnItemClick.
 */
package app.ui.quickaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui.adapter.QuickActionAdapter;
import app.util.DimensionConverter;
import vn.com.ralvefen.singandrecord.R;

public final class QuickActionPopup extends PopupWindow {

    public Function1<? super String, Unit> onItemClick;
    public QuickActionAdapter adapter;
    public RecyclerView recyclerView;

    public QuickActionPopup(final Context context) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.popup_quick_action, null);
        adapter = new QuickActionAdapter();
        adapter.setItemClickedCallback(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                handleAction(s);
                return Unit.INSTANCE;
            }

            private void handleAction(String actionItem) {
                // The popup is dismissed before the null check, so a tap closes it even when no
                // listener has been set.
                dismiss();
                if (onItemClick != null) {
                    onItemClick.invoke(actionItem);
                }
            }
        });
        View findViewById = view.findViewById(R.id.rv_quick_action);
        // The cast requires rv_quick_action in popup_quick_action to be a RecyclerView; any other
        // view type throws ClassCastException here.
        recyclerView = (RecyclerView) findViewById;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, RecyclerView.VERTICAL));
        setContentView(view);

        // Width is fixed to the pixel value DimensionConverter.dpToPx gives for 120, while height
        // wraps the rows.
        setWidth(DimensionConverter.instance.dpToPx(120));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setOutsideTouchable(true);
    }

    public final void setOnItemClick(Function1<? super String, Unit> itemClicked) {
        onItemClick = itemClicked;
    }

    /**
     * Each call goes straight to adapter.addItem; nothing here clears earlier rows or checks for
     * duplicates.
     */
    public final void selectAction(String actionItem) {
        adapter.addItem(actionItem);
    }

}

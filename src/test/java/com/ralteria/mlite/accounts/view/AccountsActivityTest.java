package com.ralteria.mlite.accounts.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.mlite.AccountServiceProvider;
import app.mlite.AccountStore;
import app.mlite.AccountSwitchState;
import app.mlite.DatabaseHolder;
import com.ralteria.mlite.ProcessPerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The accounts screen lists the saved accounts, and a confirmed removal deletes one. */
@RunWith(ProcessPerTest.class)
public class AccountsActivityTest {

    @Test
    public void savedAccountsAreListedAndAConfirmedRemovalDeletesOne() throws Exception {
        AccountServiceProvider.accountService.onLogin(new AccountSwitchState("100001", "token-1"), true, null);
        AccountStore.insert(DatabaseHolder.database, "100001", null);
        AccountStore.insert(DatabaseHolder.database, "100002", null);
        AccountsActivity activity = Robolectric.buildActivity(AccountsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(2131296307);
        settle(() -> list.getAdapter().getItemCount() >= 2);
        int shown = list.getAdapter().getItemCount();

        Bundle data = new Bundle();
        data.putString("user_id", "100002");
        activity.onConfirm(3, data);
        settle(() -> list.getAdapter().getItemCount() < shown);
        assertEquals(1, accounts());
        assertEquals(shown - 1, list.getAdapter().getItemCount());
    }

    private static int accounts() {
        try (Cursor cursor = DatabaseHolder.database.getReadableDatabase().rawQuery("SELECT user_id FROM accounts", null)) {
            return cursor.getCount();
        }
    }

    private static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(30);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

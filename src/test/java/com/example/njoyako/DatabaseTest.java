/*
 * Tests the local Database helper directly, without screens. It covers the login and checkUser
 * answers for stored users, the extra columns that register fills in, and where saveMessage puts
 * each argument. JUnit builds a new test object for each method, so each test gets its own helper
 * from the field.
 */
package com.example.njoyako;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Database db = new Database(RuntimeEnvironment.getApplication(), "njoyako", null, 1);

    @Test
    public void registeredUsersLogInOnlyWithTheirOwnPassword() {
        db.register("1", "Chikondi Banda", "20", "0991234567", "secret");
        db.register("2", "Mphatso Phiri", "22", "0881234567", "other");
        assertEquals(1, db.login("0991234567", "secret"));
        assertEquals(1, db.login("0881234567", "other"));
        assertEquals(0, db.login("0991234567", "other"));
        assertEquals(1, db.checkUser("0881234567"));
        // checkUser gives 1 for a stored telephone and 0 for one never registered.
        assertEquals(0, db.checkUser("0771234567"));

        Cursor c = db.getReadableDatabase().rawQuery("select iser_id, location, data_joined from users where telephone=?", new String[]{"0991234567"});
        c.moveToFirst();
        assertEquals("1", c.getString(0));
        // register fills in location and the join date itself; the date is eight digits, an
        // underscore and six digits.
        assertEquals("Machinga", c.getString(1));
        assertTrue(c.getString(2).matches("\\d{8}_\\d{6}"));
    }

    @Test
    public void saveMessageStoresARowHoldingTheMessage() {
        db.saveMessage("u1", "d1", "", "Moni dokotala", "0991234567", "0880000002");
        Cursor c = db.getReadableDatabase().rawQuery("select user_id, doctor_id, message, user_telephone, doctor_telephone from messages", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        // The third argument, given empty here, has no column in this query.
        assertEquals("u1", c.getString(0));
        assertEquals("d1", c.getString(1));
        assertEquals("Moni dokotala", c.getString(2));
        assertEquals("0991234567", c.getString(3));
        assertEquals("0880000002", c.getString(4));
    }
}

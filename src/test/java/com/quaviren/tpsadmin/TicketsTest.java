/*
 * Exercises the ticket screen, opened from drawer item 6 of the home screen that DrawerScreenTest
 * provides. The tests cover the list of the server's two tickets, TKT-501 and TKT-502, and
 * creation through AddTicketFragment, which is started as an activity from the action_add menu
 * item. They also cover refusal of a blank description, a save made before the categories load,
 * the details dialog, deletion, and editing through ActivityUpdateTicket. Every change is checked
 * twice: on screen, and in the server's ticket list as returned by tickets().
 */
package com.quaviren.tpsadmin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.quaviren.tpsadmin.Activity.ActivityUpdateTicket;
import com.quaviren.tpsadmin.Fragment.AddTicketFragment;

import org.junit.Test;

public class TicketsTest extends DrawerScreenTest {

    private RecyclerView list() {
        return home.findViewById(R.id.card_recycler_view);
    }

    /**
     * Logs in again on each call to get a fresh token and returns the raw response text, so
     * callers check it with substring matches.
     */
    private String tickets() throws Exception {
        return call("GET", "/api/v1.0/ticket/all?access_token=" + loginAs("admin", "admin123"));
    }

    private void openTickets() throws Exception {
        open(6);
        // rows may be null before the list shows anything, so that is checked first. The wait ends
        // only at exactly the server's two tickets.
        waitFor(() -> rows(list()) != null && rows(list()).length == 2);
    }

    @Test
    public void theListShowsTheUsersTicketsWithTheirStatus() throws Exception {
        openTickets();
        assertTrue(showsText(row(list(), "TKT-501"), "Open"));
        assertTrue(showsText(row(list(), "TKT-502"), "Close"));
        assertTrue(showsText(row(list(), "TKT-502"), "Renew the service of Bike 03"));
    }

    private AddTicketFragment newTicketForm() {
        shadowOf(home).clickMenuItem(R.id.action_add);
        // The menu click starts an activity instead of showing a fragment, so the form has to be
        // started by hand from this intent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AddTicketFragment.class.getName(), next.getComponent().getClassName());
        AddTicketFragment form = start(AddTicketFragment.class, next);
        // The related spinner gets its adapter only once the categories arrive. Until then the
        // form cannot be filled meaningfully.
        waitFor(() -> form.relatedSpinner.getAdapter() != null);
        return form;
    }

    private static void fill(AddTicketFragment form, String description, String person, String number) {
        ((EditText) form.findViewById(R.id.content_txt)).setText(description);
        ((EditText) form.findViewById(R.id.content_person)).setText(person);
        ((EditText) form.findViewById(R.id.content_number)).setText(number);
        form.findViewById(R.id.logSave).performClick();
    }

    @Test
    public void aNewTicketIsSentWithTheServersCategoryAndListed() throws Exception {
        openTickets();
        AddTicketFragment form = newTicketForm();
        ((Spinner) form.findViewById(R.id.vehicalName)).setSelection(1);
        ((Spinner) form.findViewById(R.id.relatedTxt)).setSelection(1);
        // The two spinners were set to index 1 above. The ticket stored on the server is expected
        // to carry the category text "GPS location issue" as its title.
        fill(form, "Tracker offline since noon", "Ravi", "9000000009");
        waitFor(form::isFinishing);
        assertEquals("Created successfully", toastText());
        String sent = tickets();
        // The match covers three adjacent fields in this exact order with no spaces, so it depends
        // on how the server writes the JSON.
        assertTrue(sent, sent.contains("\"title\":\"GPS location issue\",\"descriptions\":\"Tracker offline since noon\",\"contact_person\":\"Ravi\""));
        backHome();
        // Back on the home screen the list is expected to reload, now with three rows including
        // the new description.
        waitFor(() -> rows(list()).length == 3 && showsText(list(), "Tracker offline since noon"));
    }

    @Test
    public void aTicketWithoutDescriptionIsRefused() throws Exception {
        openTickets();
        AddTicketFragment form = newTicketForm();
        // A description of a single space is refused like an empty one, and the form stays open.
        fill(form, " ", "Ravi", "9000000009");
        assertEquals("Enter description", String.valueOf(((EditText) form.findViewById(R.id.content_txt)).getError()));
        assertFalse(form.isFinishing());
        // No ticket on the server mentions the contact person, so nothing was sent.
        assertFalse(tickets().contains("Ravi"));
    }

    @Test
    public void aTicketSavedBeforeTheCategoriesArriveIsNotSent() throws Exception {
        openTickets();
        AddTicketFragment form;
        synchronized (server) { // the stand-in answers under this lock, so the categories wait
            shadowOf(home).clickMenuItem(R.id.action_add);
            form = start(AddTicketFragment.class, shadowOf(home).getNextStartedActivity());
            fill(form, "Tracker offline since noon", "Ravi", "9000000009");
        }
        // The categories can only arrive once the lock is released. The form is still open and the
        // server has no ticket from Ravi, so the earlier save was dropped rather than sent.
        waitFor(() -> form.relatedSpinner.getAdapter() != null);
        assertFalse(form.isFinishing());
        assertFalse(tickets().contains("Ravi"));
    }

    @Test
    public void aTicketsDetailsShowInADialog() throws Exception {
        openTickets();
        row(list(), "TKT-502").performClick();
        assertTrue(dialogShows("Renew the service of Bike 03"));
        assertTrue(dialogShows("Accounts"));
        assertTrue(dialogShows("Close"));
    }

    @Test
    public void aTicketIsDeletedAfterConfirming() throws Exception {
        openTickets();
        row(list(), "TKT-501").findViewById(R.id.ticket_delete).performClick();
        // The delete icon opens a confirmation dialog, and btn_yes in the latest dialog confirms
        // it.
        dialogView().findViewById(R.id.btn_yes).performClick();
        waitFor(() -> "Deleted successfully".equals(toastText()));
        assertFalse(tickets().contains("TKT-501"));
        // The list rebuilds after the delete, so rows can be null for a moment. The wait ends when
        // only TKT-502 remains.
        waitFor(() -> rows(list()) != null && rows(list()).length == 1 && showsText(list(), "TKT-502"));
    }

    @Test
    public void theUpdateScreenChangesTheTicketsDescriptionAndStatus() throws Exception {
        openTickets();
        row(list(), "TKT-501").findViewById(R.id.ticket_update).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The ticket's numeric id, 501 for TKT-501, travels as a long extra. The default 0 would
        // mean the extra is missing.
        assertEquals(501L, next.getLongExtra("ticket_id", 0));
        ActivityUpdateTicket update = start(ActivityUpdateTicket.class, next);
        ((EditText) update.findViewById(R.id.update_description)).setText("Works again");
        ((Spinner) update.findViewById(R.id.update_status)).setSelection(1);
        update.findViewById(R.id.update_ticket).performClick();
        waitFor(update::isFinishing);
        // Status index 1 reaches the server as "CLOSE", while the list later shows it as "Close".
        assertTrue(tickets().contains("\"descriptions\":\"Works again\",\"status\":\"CLOSE\""));
        backHome();
        waitFor(() -> showsText(row(list(), "TKT-501"), "Close"));
    }
}

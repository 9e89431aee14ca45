/*
 * Supplies three fixed ChatGroupState sample values: a private message, a group and a group-name
 * state, built from hard-coded customer and member entries. X() builds new instances on every call
 * and passes them as one array to s_2.q.
 */
package app.chat.newchannel;

import app.chat.ui.ChatGroupState;
import app.chat.ui.ChatMemberViewData;

import customer.views.CustomerViewData;

import e4.h_2;

import k2.u_2;

import pu0.m_2;
import pu0.s_2;

import ux0.l_2;

import zq0.j0_2;
import zq0.x_2;

@u_2(parameters = 1)
public final class MessageThreadProvider implements h_2<ChatGroupState> {
    public static final int STABLE = 0;

    @Override
    @l_2
    public m_2<ChatGroupState> X() {
        // The private message and the group are built from the same values: an entry with id 100
        // and customers with ids 0, 1 and 2; the group also lists members "0" and "2", and the
        // group-name state holds customers 0 and 1.
        return s_2.q(new ChatGroupState[]{new ChatGroupState.PrivateMessage("New Message", "", new CustomerViewData(100, "Hillside Orchard", "", ""), true, x_2.O(new CustomerViewData[]{new CustomerViewData(0, "John Doe", "johndoe", ""), new CustomerViewData(1, "Steve Jobs", "steveapple", ""), new CustomerViewData(2, "George Bush", "georgebush", "")}), true, false), new ChatGroupState.Group("New Group", "", new CustomerViewData(100, "Hillside Orchard", "", ""), x_2.O(new CustomerViewData[]{new CustomerViewData(0, "John Doe", "johndoe", ""), new CustomerViewData(1, "Steve Jobs", "steveapple", ""), new CustomerViewData(2, "George Bush", "georgebush", "")}), true, false, j0_2.X, x_2.O(new ChatMemberViewData[]{new ChatMemberViewData("0", "John Doe", "", true), new ChatMemberViewData("2", "George Bush", "", true)}), false), new ChatGroupState.GroupName("Group Name", "", x_2.O(new CustomerViewData[]{new CustomerViewData(0, "John Doe", "johndoe", ""), new CustomerViewData(1, "Mark", "mark", "")}), false)});
    }
}

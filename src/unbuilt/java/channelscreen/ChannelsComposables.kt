/*
 * Groups the channels screen's composable content as functions on a single object, each paired
 * with a lambda-typed field that calls it. A caller can pass these fields wherever composable
 * slots are expected and receive the same lambda instance every time. Several bodies return Unit
 * and draw nothing. Two functions pass sibling fields back into ChannelsScreenContainer and
 * ChannelsLayout, so these entries refer to each other.
 */
package channelscreen

import androidx.compose.foundation.layout.l1_2
import androidx.compose.foundation.layout.o_2
import ui.indicators.HorizontalSeparatorLine
import m2.rememberSaveable
import z1.Composable
import z1.mutableStateOf

// Composable lambda instances of the channels screen, created once and shared.
public object ChannelsComposables {
    @Composable
    public fun PlaceholderContent() {
        ChatMainItemsLoadingLayout()
    }

    @Composable
    public fun BlankContent() {
        return Unit
    }

    @Composable
    public fun LoadingContent() {
        HorizontalSeparatorLine()
    }

    @Composable
    public fun EmptyScopedContent(scope: o_2) {
        return Unit
    }

    @Composable
    public fun ActionContent(it: l1_2) {
        ChatMainItemsLoadingLayout()
    }

    @Composable
    public fun ListPlaceholderContent() {
        // allProfiles is declared further down, but it is read only when this function runs, and
        // by then the object has finished initializing.
        ChannelsScreenContainer({}, content = allProfiles)
    }

    @Composable
    public fun EmptyLayoutContent(it: l1_2) {
        return Unit
    }

    @Composable
    public fun SearchFieldContent() {
        // The text state survives recomposition and saved-state restore, and it starts from an
        // empty string.
        val text = rememberSaveable { mutableStateOf("") }
        // ActionHandlers forwards to EmptyLayoutContent, so this slot renders nothing.
        ChannelsLayout(text, true, {}, {}, ActionHandlers)
    }

    val findProfileActions: @Composable () -> Unit = {
        PlaceholderContent()
    }

    val getScreenTitle: @Composable () -> Unit = {
        BlankContent()
    }

    val getScreenQuote: @Composable () -> Unit = {
        LoadingContent()
    }

    /**
     * This lambda has a receiver, so `this` is the o_2 scope, which is passed on unchanged.
     */
    val defaultState: @Composable o_2.() -> Unit = {
        EmptyScopedContent(this)
    }

    val allProfiles: @Composable (l1_2) -> Unit = {
        ActionContent(it)
    }

    val TrimmedStringState: @Composable () -> Unit = {
        ListPlaceholderContent()
    }

    val ActionHandlers: @Composable (l1_2) -> Unit = {
        EmptyLayoutContent(it)
    }

    val fetchAllProfiles: @Composable () -> Unit = {
        SearchFieldContent()
    }
}

package feed.navigation

import androidx.navigation.NavHostController
import app.callback.Callbacks
import app.callback.Routes

/**
 * Maps each listener event to a push of one feed route; every call adds an entry to the back
 * stack. As the feed screens' [Callbacks], a screen that is done or cancelled closes (pops).
 */
class FeedNavigator(val navController: NavHostController) : ChangeListener, Callbacks {

    override fun onReject() {
        navController.popBackStack()
    }

    override fun onAccept() {
        navController.popBackStack()
    }

    /**
     * A null value is passed on to the Giveaway route as is.
     */
    override fun onValueChanged(value: Int?) {
        navController.navigate(Routes.Feed.Giveaway(value).route)
    }

    override fun onSizeChanged(width: Int, height: Int) {
        navController.navigate(Routes.Feed.Comments(width, height).route)
    }

    override fun onIndexSelected(index: Int) {
        navController.navigate(Routes.Feed.NewPost(index).route)
    }

    /**
     * Both NewPost overloads must resolve to the one registered NewPost pattern.
     */
    override fun onProgressUpdate(current: Int, total: Int) {
        navController.navigate(Routes.Feed.NewPost(current, total).route)
    }

    override fun onRangeSelected(start: Int, end: Int) {
        navController.navigate(Routes.Feed.SingleFeedPost(start, end).route)
    }

    /**
     * Removing an index opens Cta; it does not pop the stack.
     */
    override fun onIndexRemoved(index: Int) {
        navController.navigate(Routes.Feed.Cta(index).route)
    }
}

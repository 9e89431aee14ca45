package alerts

/** What can show an alert over the whole app (the activity): a newer alert replaces the shown one. */
interface AlertHost {
    /**
     * Each call replaces whatever alert is showing; nothing queues behind it.
     */
    fun showAlert(alertUI: AlertUi)
}

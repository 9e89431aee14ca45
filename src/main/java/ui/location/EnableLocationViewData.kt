/*
 * Holds the title, description and button texts for a service dialog and a permission dialog.
 */
package ui.location

data class EnableLocationViewData(
  val serviceData: DialogData,
  val permissionData: DialogData
) {

  data class DialogData(
    val title: String,
    val description: String,
    val primaryButton: String,
    val dismissButton: String
  )
}

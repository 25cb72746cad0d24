package unnamed

/** What MenuActivityViewModel.dialogState reports to the settings screen. */
sealed class DialogState {
    object Success : DialogState()
}

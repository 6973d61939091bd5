package com.dalronix.piiics.main_activity;

/**
 * The last-creation dialog under the name its ButterKnife binding was made for; the dialog is
 * {@link DialogOpenLastCreationEditorV2}.
 */
public class DialogOpenLastCreationFragment extends DialogOpenLastCreationEditorV2 {
}

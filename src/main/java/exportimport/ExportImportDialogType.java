package exportimport;

/**
 * The dialog the export/import screen shows next.
 */
public enum ExportImportDialogType {
    APPLY,
    EXPORT_ERROR,
    IMPORT_ERROR,
    IMPORT_AND_APPLY_DIALOG
}

package app.vpn.ui.home.dialogchangelanguage;

/**
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
public interface ChangeLanguageDialogFragment_GeneratedInjector {
}

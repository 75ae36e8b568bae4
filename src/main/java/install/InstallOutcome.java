package install;

/** A package-installer session that did not succeed, handed to the install callback. */
public final class InstallOutcome {
}

package menu;

/**
 * A menu that a popup shows; hovering needs nothing of it but its identity.
 */
public class MenuModel {
}

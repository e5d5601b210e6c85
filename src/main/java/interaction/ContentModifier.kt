package interaction

/** What a form field or section is handed to change its content (FormComposables); nothing reads into it. */
class ContentModifier

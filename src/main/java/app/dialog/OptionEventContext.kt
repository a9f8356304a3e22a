package app.dialog

/** The callback form of the option dialogs' handlers (NovelTypeActionHandler, ReportTypeActionHandler): one value in, one result out. */
interface OptionEventContext : (Any?) -> Any?

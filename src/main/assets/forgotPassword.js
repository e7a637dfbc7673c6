/* Injected into the server's password recovery page (ForgotPasswordActivity), which reaches the app as "app". */
/* A page that holds no recovery form is one the server could not serve: the app reports it as unreachable. */
(function () {
    if (!document.querySelector('form')) {
        app.onLoadError();
    }
})();

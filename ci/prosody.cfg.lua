-- Prosody for the tests and local runs: loopback, plain auth, MUC on conference.localhost (.ci/run starts it)
run_as_root = true
pidfile = "/tmp/xmpp/prosody.pid"
data_path = "/tmp/xmpp/data"
modules_enabled = { "roster"; "saslauth"; "disco"; "ping"; "smacks"; "carbons"; "posix" }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
c2s_ports = { 5222 }
interfaces = { "127.0.0.1", "::1" }
certificates = "/tmp/xmpp"
s2s_ports = { }
log = { info = "/tmp/xmpp/prosody.log" }
VirtualHost "localhost"
Component "conference.localhost" "muc"
